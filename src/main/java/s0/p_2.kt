@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.foundation.gestures.DragEvent

/** foundation's drag delta event (internal) under its obfuscated name: [a] is its delta's packed value. */
internal typealias p_2 = DragEvent.DragDelta

internal val DragEvent.DragDelta.a: Long get() = delta.packedValue
