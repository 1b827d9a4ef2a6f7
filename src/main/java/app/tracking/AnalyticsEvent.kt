package app.tracking

/** A tracked event: its name and the event it concerns. */
data class AnalyticsEvent(val name: String, val param: Any? = null)

/** The event a tracked event concerns (id and name; null when none). */
data class BooleanParam(val id: Long? = null, val name: String? = null)
