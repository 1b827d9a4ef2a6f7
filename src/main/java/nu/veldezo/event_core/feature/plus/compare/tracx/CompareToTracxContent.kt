/*
 * Shows the compare-to-Tracx list through the shared picker. It reads CompareToViewModel's items
 * and selection, and each tap is stored as the new selection.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import compareto.CompareToViewModel
import nu.veldezo.event_core.feature.plus.compare.ParticipantPicker

/** The participants of the event tracked with Tracx. */
@Composable
fun CompareToTracxContent(viewModel: CompareToViewModel) {
    ParticipantPicker(viewModel.participantId, viewModel.items.collectAsState().value, viewModel.selection.collectAsState().value) {
        viewModel.selection.value = it
    }
}
