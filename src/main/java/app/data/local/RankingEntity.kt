package app.data.local

/** A cached ranking page for an event. */
data class RankingEntity(val eventId: Long, val rankingId: Long)
