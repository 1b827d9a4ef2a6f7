package app.gestures

/** Compose foundation's OverscrollEffect under the name its callers use. */
typealias OverscrollSpec = androidx.compose.foundation.OverscrollEffect
