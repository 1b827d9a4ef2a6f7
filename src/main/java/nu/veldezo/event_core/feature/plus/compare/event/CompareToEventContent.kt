/*
 * Shows the compare-to-event list through the shared picker. Items, selection and participantId
 * come from CompareToViewModel, and taps write back to its selection.
 */
package nu.veldezo.event_core.feature.plus.compare.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import compareto.CompareToViewModel
import nu.veldezo.event_core.feature.plus.compare.ParticipantPicker

/** The participants of the event. */
@Composable
fun CompareToEventContent(viewModel: CompareToViewModel) {
    ParticipantPicker(viewModel.participantId, viewModel.items.collectAsState().value, viewModel.selection.collectAsState().value) {
        viewModel.selection.value = it
    }
}
