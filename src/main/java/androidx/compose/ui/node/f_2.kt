package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal

/** CompositionLocalConsumerModifierNode's currentValueOf under its R8 name. */
object f_2 {
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
