package app.data.model

/** Settings kept for an event while not signed in. */
data class AnonymousSettings(val eventId: Long)
