package app.time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** [time]'s date in the device's locale, e.g. "12/15/26" for SHORT. */
fun formatLocalized(time: ZonedDateTime, style: FormatStyle): String = DateTimeFormatter.ofLocalizedDate(style).format(time)
