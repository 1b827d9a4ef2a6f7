/*
 * Builds the compare-with screen: buttons to the four compare-to screens, a search field, and the
 * participant picker over the search results. The field's text lives in local state seeded from
 * the view model's query. Each edit goes both to that state and to viewModel.search. The picker
 * reads items and selection from the view model and writes taps back to selection.
 */
package nu.veldezo.event_core.feature.plus.compare.add_participants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import comparewith.CompareWithViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.ParticipantPicker

/** The search field, then the participants found; or another list to pick from (the compare-to screens). */
@Composable
fun CompareWithContent(viewModel: CompareWithViewModel) {
    // The text is read from query only on first composition, and remember keeps it after that.
    // Later changes to query therefore do not overwrite what the user has typed.
    val text = remember { mutableStateOf(viewModel.query.orEmpty()) }
    val view = LocalView.current
    Column {
        // Each pair is a label resource and a destination. Every destination gets this
        // participant's id under participantId.
        listOf(
            R.string.compare_to_category to R.id.compareToCategoryFragment,
            R.string.compare_to_event to R.id.compareToEventFragment,
            R.string.compare_to_favourites to R.id.compareToMyFavouritesFragment,
            R.string.compare_to_tracx to R.id.compareToTracxFragment,
        ).forEach { (label, screen) ->
            TextButton(onClick = { Navigation.findNavController(view).navigate(screen, bundleOf("participantId" to viewModel.participantId)) }) {
                Text(stringResource(label))
            }
        }
        TextField(
            value = text.value,
            onValueChange = { text.value = it; viewModel.search(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.compare_search)) },
        )
        ParticipantPicker(viewModel.participantId, viewModel.items.collectAsState().value, viewModel.selection.collectAsState().value) {
            viewModel.selection.value = it
        }
    }
}
