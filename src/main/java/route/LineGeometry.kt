package route

/** A route segment's line: its points in order. */
data class LineGeometry(val coordinates: List<Coordinate>)

/** A point of a route's line. */
data class Coordinate(val latitude: Double, val longitude: Double)
