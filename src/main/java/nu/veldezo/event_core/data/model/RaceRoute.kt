package nu.veldezo.event_core.data.model

import route.LineGeometry

/** A race's route (sent when the races are asked for with include "route"): its segments, the first one drawn. */
data class RaceRoute(val segments: List<RouteSegment> = emptyList())

/** A part of a race's route with its line. */
data class RouteSegment(val geometry: LineGeometry? = null)
