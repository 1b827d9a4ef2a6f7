package directions

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

/** From the participant sheet to the participant's public profile. */
data class ParticipantProfileDirections(val participantId: Long) : C_2 {
    override fun a(): Bundle = Bundle().apply { putLong("participantId", participantId) }

    override fun b(): Int = R.id.participantDetailToProfile
}
