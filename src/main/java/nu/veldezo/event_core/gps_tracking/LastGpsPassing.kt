package nu.veldezo.event_core.gps_tracking

/** The last timing passing of a GPS live-tracking session (kept with the session as JSON). */
data class LastGpsPassing(val timestamp: Long? = null)
