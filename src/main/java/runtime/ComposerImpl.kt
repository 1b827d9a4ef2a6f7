@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package runtime

/** Compose runtime's ComposerImpl (internal to the runtime; decompiled Compose output casts to it). */
typealias ComposerImpl = androidx.compose.runtime.ComposerImpl

/** The composer may skip the group (its skipping). */
fun ComposerImpl.shouldSkip(): Boolean = skipping

/** The composition locals in scope (currentCompositionLocalMap). */
fun ComposerImpl.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Ends the current group: a node's when [isNode], else a replace group. */
fun ComposerImpl.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
