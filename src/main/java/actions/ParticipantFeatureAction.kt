package actions

import androidx.core.view.isVisible
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/** A feature's part of a participant screen; kind 3: with live tracking on, the sheet shows the participant's race state. */
class ParticipantFeatureAction(val kind: Int, val screen: Any?, val participant: Participant) : () -> Unit {
    override fun invoke() {
        val button = (screen as ParticipantDetailBottomSheetFragment).binding.profileStateButton
        button.setProfileState(participant)
        button.isVisible = true
    }
}
