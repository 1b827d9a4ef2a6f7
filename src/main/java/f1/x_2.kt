@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f1

import androidx.compose.ui.node.BackwardsCompatNode

/** Compose UI's BackwardsCompatNode (internal) under its R8 name: [P0] updateModifierLocalConsumer. */
internal typealias x_2 = BackwardsCompatNode

internal fun x_2.P0() = updateModifierLocalConsumer()
