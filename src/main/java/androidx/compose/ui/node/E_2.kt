@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/**
 * LayoutNode (internal) under its R8 name: [p] foldedChildren, [r] measurePending, [G] layoutDelegate, [W]
 * requestRemeasure in its defaults form; the layout delegate's [p] measurePassDelegate and [q]
 * lookaheadPassDelegate, whose childDelegatesDirty are [z] and [t]; [F] its node chain, whose [f] is the head node.
 */
typealias E_2 = LayoutNode

/** AlignmentLinesOwner and AlignmentLines under their R8 names. */
typealias a_2 = AlignmentLinesOwner
typealias F_2 = AlignmentLines

internal fun E_2.p(): List<LayoutNode> = foldedChildren

internal fun E_2.r(): Boolean = measurePending

internal val E_2.G: LayoutNodeLayoutDelegate
    get() = layoutDelegate

/** [mask] 7: every argument but the node takes its default. */
internal fun LayoutNode.Companion.W(node: LayoutNode, forceRequest: Boolean, mask: Int) =
    if (mask and 1 != 0) node.requestRemeasure() else node.requestRemeasure(forceRequest)

internal val LayoutNodeLayoutDelegate.p: MeasurePassDelegate
    get() = measurePassDelegate

internal val LayoutNodeLayoutDelegate.q: LookaheadPassDelegate?
    get() = lookaheadPassDelegate

internal var MeasurePassDelegate.z: Boolean
    get() = childDelegatesDirty
    set(value) {
        childDelegatesDirty = value
    }

internal var LookaheadPassDelegate.t: Boolean
    get() = childDelegatesDirty
    set(value) {
        childDelegatesDirty = value
    }

internal val E_2.F: NodeChain
    get() = nodes

internal val NodeChain.f: Modifier.Node
    get() = head
