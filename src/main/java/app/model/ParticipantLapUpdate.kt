package app.model

import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant

/** Laps of the followed participants on the timeline. */
data class ParticipantLapUpdate(val participants: List<Participant> = emptyList()) : ListUpdate()
