package ui

/** Compose's graphics layer scope under its renamed name. */
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
