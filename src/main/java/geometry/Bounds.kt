package geometry

/** Compose's Rect under the name its callers use. */
typealias Bounds = androidx.compose.ui.geometry.Rect
