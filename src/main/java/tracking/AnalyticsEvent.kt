package tracking

/** A named analytics event. */
class AnalyticsEvent(val name: String)
