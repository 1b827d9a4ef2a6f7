@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package E0

import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult

/**
 * The DisposableEffect results of Compose lambdas under their R8-merged name ([kind] picks one): 3-6 undo what
 * app.ui.MultiLambda kinds 12 and 14-16 add to a transition (an InfiniteTransition's animation, a Transition's child
 * transition, deferred animation, animation); 7 is WindowInsets.current's onDispose, ending the view's access to the
 * window insets holder.
 */
@Suppress("UNCHECKED_CAST")
class A0_2(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (first as InfiniteTransition).removeAnimation(second as InfiniteTransition.TransitionAnimationState<*, *>)
            4 -> (first as Transition<*>).removeTransition(second as Transition<*>)
            5 -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.DeferredAnimation<*, *>)
            6 -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.TransitionAnimationState<*, *>)
            7 -> (first as WindowInsetsHolder).decrementAccessors(second as View)
        }
    }
}
