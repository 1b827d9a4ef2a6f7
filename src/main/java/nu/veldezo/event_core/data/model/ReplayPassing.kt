package nu.veldezo.event_core.data.model

data class ReplayPassing(@JvmField val id: Long)
