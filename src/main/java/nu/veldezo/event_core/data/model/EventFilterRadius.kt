package nu.veldezo.event_core.data.model

/** The event filter's area: events within [radius] kilometres of a point. */
data class EventFilterRadius(val latitude: Double, val longitude: Double, val radius: Int)
