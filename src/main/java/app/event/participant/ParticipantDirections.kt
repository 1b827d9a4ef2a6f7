package app.event.participant

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

/** From the participant sheet to the Tracx+ comparison of the participant [participantId] (the compare graph). */
data class ParticipantDirections(val participantId: Long) : C_2 {
    override fun a(): Bundle = Bundle().apply { putLong("participantId", participantId) }

    override fun b(): Int = R.id.compare_graph
}
