package nu.veldezo.event_core.data.remote.response

/** One point of a race's elevation profile as the API sends it: distance along the route and elevation there. */
data class ElevationData(val distance: Double, val elevation: Double)
