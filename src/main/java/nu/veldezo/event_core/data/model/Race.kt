package nu.veldezo.event_core.data.model

data class Race(@JvmField val id: Long, val name: String)
