package androidx.compose.ui.layout

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Placeable.PlacementScope and Placeable under their obfuscated names. */
typealias V_2 = Placeable.PlacementScope
typealias W_2 = Placeable

/** PlacementScope.placeWithLayer in its defaults form ([mask] 4: the default zIndex). */
fun placeWithLayer(scope: V_2, placeable: W_2, x: Int, y: Int, layerBlock: GraphicsLayerScope.() -> Unit, mask: Int) =
    with(scope) { placeable.placeWithLayer(x, y, layerBlock = layerBlock) }
