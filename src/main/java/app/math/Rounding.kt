package app.math

import kotlin.math.roundToInt

/** Kotlin's rounding under its renamed name. */
object Rounding {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
