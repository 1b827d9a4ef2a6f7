@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

/** Compose runtime's ComposerImpl (internal to the runtime; decompiled Compose output casts to it). */
typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
