package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal

/** Compose UI's node helpers under their R8 name: m invalidateDraw, i CompositionLocalConsumerModifierNode's currentValueOf. */
object f_2 {
    @JvmStatic
    fun m(node: DrawModifierNode) = node.invalidateDraw()

    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
