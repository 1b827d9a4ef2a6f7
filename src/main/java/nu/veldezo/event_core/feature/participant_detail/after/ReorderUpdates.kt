package nu.veldezo.event_core.feature.participant_detail.after

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import app.event.participant.ParticipantViewModel

/** The reordering the view model offers (its reorderParams), shown while it offers one. */
@Composable
fun ReorderUpdates(viewModel: ParticipantViewModel) {
    val params = viewModel.reorderParams.asFlow().collectAsState(null).value ?: return
    Text(params.toString())
}
