package app.event.participant

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/** The time a participant page shows as [start]. */
data class ParticipantDetail(val start: String?) {
    companion object {
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")
        private val PASSING_TIME = DateTimeFormatter.ofPattern("HH:mm:ss")

        /** Before the race its start, during it the time of the last passing, after it the result. */
        fun of(participant: Participant, passings: List<LivePassing>) = ParticipantDetail(
            when (participant.state.raceState) {
                RaceState.BEFORE -> participant.start?.let { TIME.format(it.withZoneSameInstant(ZoneId.systemDefault())) }
                RaceState.AFTER -> participant.result
                else -> passings.lastOrNull()?.let { PASSING_TIME.format(it.passingTime.withZoneSameInstant(ZoneId.systemDefault())) }
            }
        )
    }
}
