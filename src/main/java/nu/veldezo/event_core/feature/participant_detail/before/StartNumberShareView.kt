/*
 * Composable that reads the participant LiveData as a flow and shows one formatted text line.
 */
package nu.veldezo.event_core.feature.participant_detail.before

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.res.stringResource
import app.event.participant.ParticipantViewModel
import nu.veldezo.event_core.R

/** The participant's start number, once the participant has one. */
@Composable
fun StartNumberShareView(viewModel: ParticipantViewModel) {
    val participant = viewModel.participantLiveData.asFlow().collectAsState(null).value
    // Draws nothing while the flow has not emitted yet (the initial null) or the participant has
    // no start number.
    val startNumber = participant?.startNumber ?: return
    Text(stringResource(R.string.participant_detail_start_number, startNumber))
}
