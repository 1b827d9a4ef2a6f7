package nu.veldezo.event_core.data.model

data class EventCategoryCollection(@JvmField val id: Long)
