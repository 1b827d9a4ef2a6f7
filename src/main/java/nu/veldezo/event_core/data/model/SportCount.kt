package nu.veldezo.event_core.data.model

data class SportCount(@JvmField val sport: String, val count: Int = 0)
