package nu.veldezo.event_core.data.model

/** One sport's part of a multi-sport participant's result. */
data class MultiSportStatsItem(val sport: String, val distance: Double? = null, val duration: String? = null)
