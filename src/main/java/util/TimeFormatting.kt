package util

import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Whether a countdown of [duration] has run out (nothing left). */
fun isExpired(duration: Duration): Boolean = duration.isZero || duration.isNegative

/** [time]'s date and time in the device's locale, in [style]. */
fun formatDateTime(time: ZonedDateTime, style: FormatStyle): String = DateTimeFormatter.ofLocalizedDateTime(style).format(time)
