@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/** LayoutNode (internal in the library) under its R8 name: [F] is its node chain, whose [f] is the head node. */
internal typealias E_2 = LayoutNode

internal val E_2.F: NodeChain
    get() = nodes

internal val NodeChain.f: Modifier.Node
    get() = head
