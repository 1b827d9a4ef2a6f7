package nu.veldezo.event_core.data.model

/** The action a tapped notification carries. */
data class NotificationAction(val name: String)
