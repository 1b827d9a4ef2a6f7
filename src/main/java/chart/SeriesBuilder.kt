package chart

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

/** Vico's CartesianChart.PersistentMarkerScope (a chart's persistentMarkers block) under the name its callers use. */
typealias SeriesBuilder = CartesianChart.PersistentMarkerScope

/** Pins [marker] at [x]: PersistentMarkerScope's `marker at x`. */
fun SeriesBuilder.add(marker: CartesianMarker, x: Double) = marker at x
