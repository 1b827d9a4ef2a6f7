@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation

/**
 * foundation's DraggableNode (internal) under its obfuscated name: [D] is its reverseDirection, [z] its orientation,
 * both private in the library with no public getter, so they are read as they are.
 */
internal typealias J_2 = DraggableNode

internal val DraggableNode.D: Boolean
    get() = DraggableNode::class.java.getDeclaredField("reverseDirection").apply { isAccessible = true }.getBoolean(this)

internal val DraggableNode.z: Orientation
    get() = DraggableNode::class.java.getDeclaredField("orientation").apply { isAccessible = true }.get(this) as Orientation
