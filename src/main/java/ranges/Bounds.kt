package ranges

/** Kotlin's coerceIn for longs. */
object Bounds {
    fun clamp(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)
}
