package yb

/** Vico's CartesianDrawingContext under its obfuscated name. */
typealias g_2 = com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
