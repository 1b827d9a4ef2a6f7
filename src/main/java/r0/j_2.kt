@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r0

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.ui.geometry.Offset

/** foundation's context menu state under its obfuscated name; [h_2] builds its Open status at a packed offset. */
internal typealias j_2 = ContextMenuState

internal fun h_2(offset: Long): ContextMenuState.Status = ContextMenuState.Status.Open(Offset(offset))
