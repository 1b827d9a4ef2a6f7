package nu.veldezo.event_core.data.model

/** How many events of the overview are held in [sport]. */
data class SportCount(@JvmField val sport: Sport, val count: Int = 0)
