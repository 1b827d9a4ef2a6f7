@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** foundation's NestedScrollScope (internal) under its obfuscated name: a() is its scrollByWithOverscroll. */
internal typealias u0_2 = NestedScrollScope

internal fun NestedScrollScope.a(source: Int, offset: Long): Long =
    scrollByWithOverscroll(Offset(offset), NestedScrollSource(source)).packedValue
