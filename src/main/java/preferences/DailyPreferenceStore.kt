package preferences

import androidx.datastore.preferences.core.longPreferencesKey
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Preferences kept for one day: each set holds days, and a clean-up (DispatchLambda kind 25) keeps only today's. */
class DailyPreferenceStore {
    fun formatDay(timeMillis: Long): String =
        DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochMilli(timeMillis).atZone(ZoneId.systemDefault()))

    companion object {
        /** How many sets still hold today. */
        val COUNT_KEY = longPreferencesKey("daily_count")
    }
}
