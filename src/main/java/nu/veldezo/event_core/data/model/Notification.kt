package nu.veldezo.event_core.data.model

data class Notification(val id: Long, val title: String = "")
