package routes

/** A place on a route: [fraction] of the way along the segment that starts at point [index]. */
data class PathPosition(val fraction: Float, val index: Int)
