package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.event.settings.LambdaDispatcher
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * The participant sheet's profile state ("this is me") button (kind 3): the signed-in profile takes [participant], the
 * button loading meanwhile; then it shows the participant's state again (app.event.settings.LambdaDispatcher kind 3).
 */
class ParticipantClickListener(
    val kind: Int,
    val fragment: ParticipantDetailBottomSheetFragment,
    val participant: Participant,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.detailViewModel
        viewModel.profileLoading.value = true
        viewModel.viewModelScope.launch {
            viewModel.profileRepository.updateProfile(mapOf("participant_id" to participant.id))
            LambdaDispatcher(3, fragment, participant).invoke()
        }
    }
}
