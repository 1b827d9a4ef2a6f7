package s0

import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.panBy
import androidx.compose.ui.geometry.Offset

/** Compose foundation's TransformableState extensions under their obfuscated names: [f] is panBy. */
object q0_2 {
    @JvmStatic
    suspend fun f(state: TransformableState, offset: Offset) = state.panBy(offset)
}
