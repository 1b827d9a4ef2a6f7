package app.ui

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** [date] written in [pattern] (in its own zone). */
fun formatDate(pattern: String, date: ZonedDateTime): String = DateTimeFormatter.ofPattern(pattern).format(date)
