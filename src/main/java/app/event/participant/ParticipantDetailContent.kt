package app.event.participant

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import event.LiveEvent
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * The participant sheet's Compose rows (ParticipantDetailHandler kinds 11, 8, 6): [kind] 1 the racing participant's
 * map buttons, 3 the own participant's start number, certificate and result share, 5 the Tracx+ buttons. Each button tells the view
 * model's event that the handler turns into a dialog or a navigation.
 */
fun ParticipantDetailContent(fragment: ParticipantDetailBottomSheetFragment, kind: Int): @Composable () -> Unit = {
    val viewModel = fragment.detailViewModel
    @Composable
    fun Action(text: Int, event: LiveEvent, value: () -> Any?) {
        TextButton(onClick = { value()?.let { event.value = it } }) { Text(stringResource(text)) }
    }
    Row {
        when (kind) {
            1 -> {
                Action(R.string.participant_detail_show_on_map, viewModel.alerts) { viewModel.participantLiveData.value }
                Action(R.string.participant_detail_live_tracking, viewModel.badges) { true }
            }
            3 -> {
                Action(R.string.profile_start_number_hint, viewModel.laps) { true }
                Action(R.string.frag_start_num_override, viewModel.splits) { true }
                Action(R.string.frag_participant_detail_certificate_revoke_title, viewModel.passes) { true }
                // the own result's share screen (nothing else leads there)
                TextButton(onClick = { fragment.navController.navigate(R.id.shareResultFragment) }) { Text(stringResource(R.string.share_result_chooser_title)) }
            }
            else -> {
                Action(R.string.race_recap_title, viewModel.rankings) { true }
                Action(R.string.compare, viewModel.notes) { viewModel.participantLiveData.value }
            }
        }
    }
}
