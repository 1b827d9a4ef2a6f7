/*
 * Exposes Compose's monotonicFrameClock extension property as a static call, so Java callers can
 * read a coroutine context's frame clock.
 */
package O0

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** Compose's frame clock of a coroutine context (CoroutineContext.monotonicFrameClock). */
@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
object FrameClocks {
    @JvmStatic
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
