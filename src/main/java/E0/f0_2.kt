package E0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The interaction collectors of Compose's collectIs...AsState under their R8-merged name ([kind] picks one): 10 is
 * collectIsPressedAsState's, keeping the presses not yet released or cancelled in [interactions] and telling [state]
 * whether one is held.
 */
class f0_2(val kind: Int, val interactions: MutableList<Any?>, val state: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        state.value = interactions.isNotEmpty()
    }
}
