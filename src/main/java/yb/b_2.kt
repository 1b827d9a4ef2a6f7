package yb

/** Vico's CartesianChart.PersistentMarkerScope under its obfuscated name. */
typealias b_2 = com.patrykandpatrick.vico.core.cartesian.CartesianChart.PersistentMarkerScope
