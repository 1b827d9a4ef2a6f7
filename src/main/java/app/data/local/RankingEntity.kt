package app.data.local

import nu.veldezo.event_core.data.model.RankingPagedCollection

/** A cached ranking page for an event. */
data class RankingEntity(val eventId: Long, val rankingId: Long, val rankings: RankingPagedCollection)
