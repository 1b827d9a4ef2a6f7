/*
 * Formats a zoned date-time by a pattern; an invalid pattern throws IllegalArgumentException.
 */
package formatting

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Dates formatted by pattern. */
object DateFormats {
    fun format(pattern: String, date: ZonedDateTime): String = DateTimeFormatter.ofPattern(pattern).format(date)
}
