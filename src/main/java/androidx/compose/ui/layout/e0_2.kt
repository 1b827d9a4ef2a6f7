@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.layout

import androidx.collection.MutableScatterMap
import androidx.collection.ScatterMap
import androidx.compose.ui.node.LayoutNode

/**
 * SubcomposeLayoutState under its R8 name: [a] its subcomposition state (private in the library, read by
 * reflection); the nodes' map's [a] metadata and [c] values.
 */
typealias e0_2 = SubcomposeLayoutState

internal fun e0_2.a(): SubcompositionsState =
    SubcompositionsState(
        SubcomposeLayoutState::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this)!!
    )

/**
 * A LayoutNodeSubcompositionsState (internal to Compose UI, its type cannot be taken up here), handing on the
 * private fields its forced recomposition reads, by reflection: [a] root, [n] reusableCount, [f] nodeToNodeState.
 */
internal class SubcompositionsState(private val state: Any) {
    val a: LayoutNode
        get() = field("root") as LayoutNode

    val n: Int
        get() = field("reusableCount") as Int

    @Suppress("UNCHECKED_CAST")
    val f: MutableScatterMap<LayoutNode, Any?>
        get() = field("nodeToNodeState") as MutableScatterMap<LayoutNode, Any?>

    private fun field(name: String): Any? =
        state.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(state)
}

val ScatterMap<*, *>.a: LongArray
    get() = this.metadata

val ScatterMap<*, *>.c: Array<Any?>
    get() = this.values

/**
 * A node's state in the subcompositions (LayoutNodeSubcompositionsState.NodeState, private to its class, so nothing
 * outside its package may cast to it): hands [d], its forceRecompose, on to [nodeState] by reflection.
 */
class z_2(private val nodeState: Any?) {
    var d: Boolean
        get() = forceRecomposeField().getBoolean(nodeState)
        set(value) = forceRecomposeField().setBoolean(nodeState, value)

    private fun forceRecomposeField() =
        nodeState!!.javaClass.getDeclaredField("forceRecompose").apply { isAccessible = true }
}
