package Db

/** Vico's CartesianMarker under its obfuscated name. */
typealias f_2 = com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
