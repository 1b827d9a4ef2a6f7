package dates

/** A day to pick in a date row (epoch day). */
data class DateSelection(@JvmField val date: Long)
