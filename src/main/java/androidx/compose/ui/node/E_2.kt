@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

/** Compose UI's node types under their R8 names: LayoutNode, AlignmentLinesOwner, AlignmentLines, NodeCoordinator. */
typealias E_2 = LayoutNode
typealias a_2 = AlignmentLinesOwner
typealias F_2 = AlignmentLines
typealias g0_2 = NodeCoordinator
