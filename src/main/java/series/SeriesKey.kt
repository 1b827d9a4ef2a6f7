package series

/** Vico's CartesianMarker (the marker a persistentMarkers block pins) under the name its callers use. */
typealias SeriesKey = com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
