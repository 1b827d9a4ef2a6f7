package p0

import androidx.compose.animation.core.Transition

/**
 * animation-core's Transition under its obfuscated name: [i] is its animations list, [j] its child transitions list
 * (the lists its animations and transitions getters give).
 */
typealias c0_2 = Transition<Any?>

@Suppress("UNCHECKED_CAST")
val Transition<Any?>.i: MutableList<Transition<Any?>.TransitionAnimationState<*, *>>
    get() = animations as MutableList<Transition<Any?>.TransitionAnimationState<*, *>>

@Suppress("UNCHECKED_CAST")
val Transition<*>.j: MutableList<Transition<*>>
    get() = transitions as MutableList<Transition<*>>
