package app.coordinates

/** Compose foundation's SnapPosition (where a page snaps in the layout) under the name its callers use. */
typealias LayoutAnchor = androidx.compose.foundation.gestures.snapping.SnapPosition
