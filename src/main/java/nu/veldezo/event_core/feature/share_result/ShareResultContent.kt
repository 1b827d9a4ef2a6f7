/*
 * Two composables for the share result pages that read from ShareResultViewModel. The result card
 * turns the participant LiveData into a Flow and collects it as Compose state, so the card redraws
 * once the participant arrives. The learn-more line shows only a string resource.
 */
package nu.veldezo.event_core.feature.share_result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import nu.veldezo.event_core.R

/** The event page: the participant's result card (name, race, result time). */
@Composable
fun renderRaceRecapStatus(viewModel: ShareResultViewModel) {
    // Keying remember on the view model keeps one Flow across recompositions, so collection is not
    // restarted each time; the state is null until the first value.
    val participant = remember(viewModel) { viewModel.participant.asFlow() }.collectAsState(null).value
    Column(Modifier.padding(16.dp)) {
        // While the participant is unknown, or the profile has none, the column stays empty.
        if (participant == null) return@Column
        Text(participant.name.orEmpty(), style = MaterialTheme.typography.h5)
        participant.race?.name?.let { Text(it) }
        // An unfinished participant gets a fixed message instead of a result time.
        Text(if (participant.isFinished) participant.resultTime() else stringResource(R.string.share_result_not_finished))
    }
}

/** The line under the pages: what sharing the result gives. */
@Composable
fun renderLearnMore(viewModel: ShareResultViewModel) {
    Text(stringResource(R.string.share_result_learn_more), Modifier.padding(16.dp))
}
