package converter

import java.time.ZonedDateTime

/** The app's Room type converters (dates are stored as ISO-8601 text). */
class EventConverters {
    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }
}
