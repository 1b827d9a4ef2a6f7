package runtime

import androidx.compose.runtime.Recomposer
import coroutines.Awaiter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A recomposer's frame clock side: the awaiter of the next frame, taken under [stateLock], and the state that
 * says whether a frame may still come.
 */
class FrameRecomposer {
    val stateLock = Any()
    val currentState = MutableStateFlow(Recomposer.State.Idle)
    var closeCause: Throwable? = null
    var frameAwaiter: Awaiter<Unit>? = null

    /** Takes the awaiter of the next frame, if one waits. */
    fun takeFrameAwaiter(): Awaiter<Unit>? = frameAwaiter.also { frameAwaiter = null }
}
