/*
 * Shows the compare-to-favourites list through the shared picker. It reads CompareToViewModel's
 * items and selection, and each tap replaces that selection.
 */
package nu.veldezo.event_core.feature.plus.compare.myfavourites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import compareto.CompareToViewModel
import nu.veldezo.event_core.feature.plus.compare.ParticipantPicker

/** The participants the user follows. */
@Composable
fun CompareToMyFavouritesContent(viewModel: CompareToViewModel) {
    ParticipantPicker(viewModel.participantId, viewModel.items.collectAsState().value, viewModel.selection.collectAsState().value) {
        viewModel.selection.value = it
    }
}
