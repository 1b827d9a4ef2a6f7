package ui

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/** Refreshes a tracked participant's shown position for the race state. */
fun interface ParticipantTracker {
    suspend fun refresh(participant: Participant, raceState: RaceState)
}
