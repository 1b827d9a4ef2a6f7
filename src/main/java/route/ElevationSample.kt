package route

/** A point of a route's elevation profile: [elevation] metres at [distance] metres from the start. */
data class ElevationSample(val distance: Double, val elevation: Double)
