package dates

/** A day to pick in a date row (epoch day). */
data class DateSelection(@JvmField val date: Long)

/** The start of [dateTime]'s day, in its own zone (the key of a stored forecast day). */
fun toDayDate(dateTime: java.time.ZonedDateTime): java.time.ZonedDateTime = dateTime.truncatedTo(java.time.temporal.ChronoUnit.DAYS)
