package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** To the participant sheet of [participantId] (the participant just followed). */
data class ParticipantFollowAction(val participantId: Long) : NavDirections {
    override val actionId: Int get() = R.id.participantDetailBottomSheetFragment
    override val arguments: Bundle get() = bundleOf("participantId" to participantId)
}
