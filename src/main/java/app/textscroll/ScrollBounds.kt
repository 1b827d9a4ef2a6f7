package app.textscroll

import androidx.compose.runtime.MutableFloatState

/** A scroll offset and the largest offset it may reach. */
class ScrollBounds(val offset: MutableFloatState, val maxOffset: MutableFloatState)
