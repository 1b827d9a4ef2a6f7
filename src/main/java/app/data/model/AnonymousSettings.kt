package app.data.model

/** Settings kept for an event while not signed in: the event's settings as the API last answered them. */
data class AnonymousSettings(val eventId: Long, val settings: nu.veldezo.event_core.data.model.EventSettings? = null)
