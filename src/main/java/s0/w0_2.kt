@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic

/** foundation's ScrollingLogic (internal) under its obfuscated name: [d] is its orientation. */
internal typealias w0_2 = ScrollingLogic

internal val ScrollingLogic.d: Orientation get() = if (isVertical()) Orientation.Vertical else Orientation.Horizontal
