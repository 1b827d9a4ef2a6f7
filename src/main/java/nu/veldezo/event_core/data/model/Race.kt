package nu.veldezo.event_core.data.model

data class Race(val id: Long, val name: String)
