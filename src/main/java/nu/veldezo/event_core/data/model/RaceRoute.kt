package nu.veldezo.event_core.data.model

import nu.veldezo.event_core.data.remote.response.ElevationData
import route.LineGeometry

/**
 * A race's route (sent when the races are asked for with include "route"): its segments, the first one drawn, and its
 * elevation profile (the elevation in metres at each distance from the start).
 */
data class RaceRoute(val segments: List<RouteSegment> = emptyList(), val elevation: List<ElevationData> = emptyList())

/** A part of a race's route with its line. */
data class RouteSegment(val geometry: LineGeometry? = null)
