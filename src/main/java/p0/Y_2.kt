package p0

/** A Transition's deferred animation (animation-core) under its obfuscated name. */
typealias Y_2 = androidx.compose.animation.core.Transition<Any?>.DeferredAnimation<*, *>
