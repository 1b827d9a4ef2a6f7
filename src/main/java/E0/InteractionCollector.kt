package E0

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.ui.compose2.InteractionNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects an InteractionNode's interactions (R8-merged; [kind] is the case): [press], [hover] and [focus]
 * hold the interaction that started each and is not ended yet; the node is told which are held.
 */
class InteractionCollector(
    val press: Ref.ObjectRef<Any?>,
    val hover: Ref.ObjectRef<Any?>,
    val focus: Ref.ObjectRef<Any?>,
    val node: InteractionNode,
    val kind: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> press.element = value
            is PressInteraction.Release, is PressInteraction.Cancel -> press.element = null
            is HoverInteraction.Enter -> hover.element = value
            is HoverInteraction.Exit -> hover.element = null
            is FocusInteraction.Focus -> focus.element = value
            is FocusInteraction.Unfocus -> focus.element = null
        }
        node.pressed = press.element != null
        node.hovered = hover.element != null
        node.focused = focus.element != null
    }
}
