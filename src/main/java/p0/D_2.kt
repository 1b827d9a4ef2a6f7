package p0

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector

/**
 * animation-core's InfiniteTransition under its obfuscated name: [a] is its animations vector, [b] its
 * refreshChildNeeded state. Both fields are private in the library and no public call reads them: they are read as
 * they are.
 */
typealias D_2 = InfiniteTransition

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.a: MutableVector<InfiniteTransition.TransitionAnimationState<*, *>>
    get() = InfiniteTransition::class.java.getDeclaredField("_animations").apply { isAccessible = true }
        .get(this) as MutableVector<InfiniteTransition.TransitionAnimationState<*, *>>

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.b: MutableState<Boolean>
    get() = InfiniteTransition::class.java.getDeclaredField("refreshChildNeeded\$delegate").apply { isAccessible = true }
        .get(this) as MutableState<Boolean>

/** MutableVector.add under its obfuscated name. */
fun <T> MutableVector<T>.b(element: T): Boolean = add(element)
