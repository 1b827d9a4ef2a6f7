package app.gestures

/** Compose foundation's targeted fling (it reports the distance left to fling) under the name its callers use. */
typealias FlingPerformer = androidx.compose.foundation.gestures.TargetedFlingBehavior
