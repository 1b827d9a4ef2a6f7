package androidx.compose.ui.node

/** Compose UI's node helpers under their R8 name: m invalidateDraw. */
object f_2 {
    @JvmStatic
    fun m(node: DrawModifierNode) = node.invalidateDraw()
}
