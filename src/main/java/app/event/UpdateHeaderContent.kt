/*
 * Draws the timeline's updates header as one padded row: the title from type, an up or down arrow
 * chosen by expanded, and a switch. Toggling the switch first stores the new value in checkedState
 * and then passes it to the holder's onCheckedChange.
 */
package app.event

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import runtime.StateHolder

/**
 * The timeline's updates header (ComposeContentLambda kind 0, inside the app's theme): the header's title, an arrow
 * showing whether the updates are [expanded], and the toggle held in [checkedState], which reports to the holder.
 */
class UpdateHeaderContent(
    private val type: UpdateHeaderType,
    private val holder: ComposeViewHolder,
    private val expanded: Boolean,
    private val checkedState: StateHolder,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the leftover width, pushing the arrow and the
                // switch to the row's end.
                Text(stringResource(type.titleRes), Modifier.weight(1f))
                Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
                // The switch is controlled: it shows checkedState.value and moves only when the
                // callback writes the new value back.
                Switch(checkedState.value, onCheckedChange = {
                    checkedState.value = it
                    holder.onCheckedChange(it)
                })
            }
        }
        // Runs the body with the caller's composer and change flags, the form in which the Compose
        // runtime holds a composable lambda.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
