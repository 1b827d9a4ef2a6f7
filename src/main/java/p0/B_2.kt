package p0

/** An InfiniteTransition's animation (animation-core) under its obfuscated name. */
typealias B_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
