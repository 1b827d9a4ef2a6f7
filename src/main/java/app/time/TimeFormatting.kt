package app.time

import android.content.Context
import android.text.format.DateUtils
import java.time.ZonedDateTime

object TimeFormatting {
    /** An update's ISO-8601 date relative to now ("5 minutes ago"); empty without one. */
    fun getPrettyTime(date: String?, context: Context): String {
        val millis = date?.let { ZonedDateTime.parse(it).toInstant().toEpochMilli() } ?: return ""
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
