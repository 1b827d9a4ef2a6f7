@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.node

/** BackwardsCompatNode (internal in the library) under its R8 name: [Q0] is updateModifierLocalConsumer. */
internal typealias c_2 = BackwardsCompatNode

internal fun c_2.Q0() = updateModifierLocalConsumer()
