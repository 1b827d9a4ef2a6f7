package app.tracking

/** The signed-in user's participant in a race with GPS tracking (TrackingFunctions kind 8 builds it, kinds 0 and 1 read it). */
data class RaceParticipantKey(val participantId: Long, val raceId: Long)
