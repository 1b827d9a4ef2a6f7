@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

/** A bring-into-view request of foundation's ContentInViewNode (internal) under its obfuscated name. */
internal typealias h_2 = androidx.compose.foundation.gestures.ContentInViewNode.Request
