package format

import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Dates and durations as the app shows them. */
object TimeFormat {
    /** [date] in the locale's form of [style]. */
    fun formatDate(date: LocalDate, style: FormatStyle): String = DateTimeFormatter.ofLocalizedDate(style).format(date)

    /**
     * [duration] as "h:mm:ss" ("mm:ss" under an hour unless [alwaysHours]); without [withSeconds], "h:mm".
     * [zeroText], when given, stands for a zero duration.
     */
    fun formatDuration(duration: Duration, alwaysHours: Boolean, withSeconds: Boolean, zeroText: String?): String {
        if (zeroText != null && duration.isZero) return zeroText
        val hours = duration.toHours()
        return when {
            !withSeconds -> "%d:%02d".format(hours, duration.toMinutesPart())
            hours > 0 || alwaysHours -> "%d:%02d:%02d".format(hours, duration.toMinutesPart(), duration.toSecondsPart())
            else -> "%02d:%02d".format(duration.toMinutesPart(), duration.toSecondsPart())
        }
    }
}
