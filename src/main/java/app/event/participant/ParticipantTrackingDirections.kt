package app.event.participant

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

/** From the participant sheet to the live-tracking map of the race [raceId], following the participant. */
data class ParticipantTrackingDirections(val participantId: Long, val raceId: Long) : C_2 {
    override fun a(): Bundle = Bundle().apply {
        putLong("raceId", raceId)
        putLong("participantId", participantId)
    }

    override fun b(): Int = R.id.action_global_trackingMapFragment
}
