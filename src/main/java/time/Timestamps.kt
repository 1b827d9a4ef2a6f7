package time

import io.ktor.util.date.GMTDate

/** ktor's GMTDate factory: a null time is now. */
object Timestamps {
    fun create(timestamp: Long?): Timestamp = GMTDate(timestamp)
}
