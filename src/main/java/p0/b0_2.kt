package p0

import androidx.compose.runtime.DisposableEffectResult

/** The result of Transition.animateTo's frame-loop effect (animation-core's onDispose { }): nothing to undo. */
class b0_2 : DisposableEffectResult {
    override fun dispose() {
    }
}
