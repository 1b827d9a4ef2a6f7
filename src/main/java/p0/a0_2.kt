package p0

/** A Transition's animation (animation-core) under its obfuscated name. */
typealias a0_2 = androidx.compose.animation.core.Transition<Any?>.TransitionAnimationState<*, *>
