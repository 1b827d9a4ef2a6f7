package L0

import androidx.compose.animation.core.Transition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Transition.animateTo's frame loop (animation-core's private suspend lambda, under its obfuscated name): made as it
 * is, since no public call starts it.
 */
@Suppress("UNCHECKED_CAST")
fun n_2(transition: Transition<*>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    Class.forName("androidx.compose.animation.core.Transition\$animateTo\$1\$1\$1")
        .getDeclaredConstructor(Transition::class.java, Continuation::class.java)
        .apply { isAccessible = true }
        .newInstance(transition, completion) as suspend CoroutineScope.() -> Unit
