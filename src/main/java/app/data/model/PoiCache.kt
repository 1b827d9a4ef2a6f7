package app.data.model

import nu.veldezo.event_core.data.model.Poi

/** A race's cached POIs for an event. */
data class PoiCache(val raceId: Long, val eventId: Long, val pois: List<Poi> = emptyList())
