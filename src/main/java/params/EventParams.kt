package params

import android.os.Bundle
import androidx.navigation.NavDirections
import j4.C_2
import nu.veldezo.event_core.R

/** Directions to a participant of an event: the participant sheet (arguments participantId, eventId). */
class EventParams(val kind: Int, val participantId: Long, val eventId: Long) : NavDirections {
    override val actionId: Int get() = R.id.participantDetailBottomSheetFragment

    override val arguments: Bundle get() = Bundle().apply {
        putLong("participantId", participantId)
        putLong("eventId", eventId)
    }

    companion object {
        fun forParticipant(kind: Int, participantId: Long, eventId: Long) = EventParams(kind, participantId, eventId)

        /** Navigation to a screen of the event for a participant ([kind] 4: the tracking map of [raceId], following [participantId]). */
        fun create(kind: Int, participantId: Long, raceId: Long): C_2 = object : C_2 {
            override fun a(): Bundle = Bundle().apply {
                putLong("raceId", raceId)
                putLong("participantId", participantId)
                putBoolean("isFromTile", false)
            }

            override fun b(): Int = R.id.action_global_trackingMapFragment
        }
    }
}
