@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package h1

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier

/** Compose UI graphics under their obfuscated names: the graphicsLayer { } node ([o] its layer block), Brush, Path. */
internal typealias p_2 = BlockGraphicsLayerModifier
typealias r_2 = androidx.compose.ui.graphics.Brush
typealias j_2 = androidx.compose.ui.graphics.Path

internal val p_2.o get() = layerBlock
