package ha

import Vf.CompiledCall
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import app.ui.compose2.AnimatedNode
import kotlin.coroutines.Continuation

/** Animates an AnimatedNode's value to its target ([spec], or a spring when null), in compiled form. */
object NodeAnimations {
    @JvmStatic
    fun animate(node: AnimatedNode, spec: AnimationSpec<Float>?, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { node.animatable.animateTo(node.target, spec ?: spring()); Unit }
}
