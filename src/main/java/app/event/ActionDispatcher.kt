package app.event

import androidx.compose.foundation.interaction.MutableInteractionSource

/** An item's interaction state (Compose's MutableInteractionSource), remembered per item. */
typealias ActionDispatcher = MutableInteractionSource

fun ActionDispatcher(): ActionDispatcher = MutableInteractionSource()
