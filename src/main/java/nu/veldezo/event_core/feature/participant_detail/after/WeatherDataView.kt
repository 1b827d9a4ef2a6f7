package nu.veldezo.event_core.feature.participant_detail.after

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import app.event.participant.ParticipantViewModel

/** Over the finished participant's page: the conditions of the race, as its result carries them (its stats). */
@Composable
fun WeatherDataView(viewModel: ParticipantViewModel) {
    val stats = viewModel.stats.asFlow().collectAsState(null).value ?: return
    for (item in stats.items) Text("${item.title}: ${item.value}")
}
