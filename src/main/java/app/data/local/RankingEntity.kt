package app.data.local

import nu.veldezo.event_core.data.model.RankingPagedCollection

/** A cached ranking page for an event; in the `rankings` table, a ranking of the event's chosen race (no page). */
data class RankingEntity(val eventId: Long, val rankingId: Long, val rankings: RankingPagedCollection = RankingPagedCollection())
