package app.event.participant

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

/** From the participant sheet to the participant's race recap (its stats of the race [raceId]). */
data class ParticipantStatsDirections(val participantId: Long, val raceId: Long) : C_2 {
    override fun a(): Bundle = Bundle().apply {
        putLong("participantId", participantId)
        putLong("raceId", raceId)
    }

    override fun b(): Int = R.id.raceRecapStatusFragment
}
