package params

import android.os.Bundle
import androidx.navigation.NavDirections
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
    }
}
