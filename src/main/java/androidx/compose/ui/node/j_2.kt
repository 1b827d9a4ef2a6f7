@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPE_ARGUMENT")

package androidx.compose.ui.node

/** ComposeUiNode's companion under its R8 name: the node's constructor and setters. */
object j_2 {
    val b get() = ComposeUiNode.Constructor

    val d get() = ComposeUiNode.SetModifier

    val f get() = ComposeUiNode.SetResolvedCompositionLocals

    val g get() = ComposeUiNode.SetMeasurePolicy

    val j get() = ComposeUiNode.SetCompositeKeyHash
}
