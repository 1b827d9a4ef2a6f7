@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * NodeCoordinator (internal) under its R8 name: [G] the graphics layer scope its layer blocks run on (private in the
 * library, read by reflection); the scope's [o] shape, [q] size, [s] layoutDirection, [r] graphicsDensity and [u]
 * outline; [a] Shape.createOutline.
 */
typealias g0_2 = NodeCoordinator

internal val NodeCoordinator.Companion.G: ReusableGraphicsLayerScope
    get() = NodeCoordinator::class.java.getDeclaredField("graphicsLayerScope")
        .apply { isAccessible = true }.get(null) as ReusableGraphicsLayerScope

internal val ReusableGraphicsLayerScope.o: Shape
    get() = shape

internal val ReusableGraphicsLayerScope.q: Size
    get() = size

internal val ReusableGraphicsLayerScope.s: LayoutDirection
    get() = layoutDirection

internal val ReusableGraphicsLayerScope.r: Density
    get() = graphicsDensity

internal var ReusableGraphicsLayerScope.u: Outline?
    get() = outline
    set(value) {
        outline = value
    }

fun Shape.a(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(size, layoutDirection, density)
