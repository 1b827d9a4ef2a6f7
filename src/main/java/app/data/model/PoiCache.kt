package app.data.model

/** A race's cached POIs for an event. */
data class PoiCache(val raceId: Long, val eventId: Long)
