package app.ui.compose2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

/** A node that follows the interactions of [interactionSource] (SuspendTask kind 9, E0.InteractionCollector). */
class InteractionNode(val interactionSource: InteractionSource) : Modifier.Node() {
    /** Whether a press, hover or focus is held, as the collector last saw. */
    var pressed = false
    var hovered = false
    var focused = false
}
