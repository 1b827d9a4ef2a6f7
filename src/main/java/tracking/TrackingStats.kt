package tracking

import app.event.participant.ParticipantStats

/** The participant sheet's stats row: the racing participant's latest passing (null before the first). */
data class TrackingStats(val participantStats: ParticipantStats?)
