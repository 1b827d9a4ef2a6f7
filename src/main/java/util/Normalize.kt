package util

import kotlin.math.roundToLong

/** [value] rounded to two decimals, the precision the weather score's bands are written in (13.994 gives 13.99). */
fun normalize(value: Double): Double = (value * 100).roundToLong() / 100.0
