/*
 * Asks Room, through a four-argument query, whether a fresh forecast row exists for that day and
 * the selected event; the result is true when none exists.
 */
package cache

import android.os.CancellationSignal
import app.data.local.ResultQueryCallable
import app.data.local.WeatherDao
import app.prefs.PreferenceStore
import database.acquireQuery
import database.executeQuery
import java.time.ZonedDateTime

/** Whether no stored forecast day for [start] of the selected event was fetched within [freshForMinutes] whole minutes. */
suspend fun WeatherDao.isWeatherDayExpired(freshForMinutes: Int, start: ZonedDateTime): Boolean {
    val query = acquireQuery(
        4,
        "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_day WHERE date = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ? AND selectedEventId = ?) THEN 0 ELSE 1 END"
    )
    query.bindString(1, converters.fromZonedDateTime(start)!!)
    // A row's age is (now − lastUpdatedTimestamp) / 60000, in whole minutes. For example, 125,000
    // ms gives 2, which is fresh when freshForMinutes is 2.
    query.bindLong(2, System.currentTimeMillis())
    query.bindLong(3, freshForMinutes.toLong())
    // With no selected event, id 0 is bound.
    query.bindLong(4, PreferenceStore.getSelectedEventId() ?: 0L)
    return executeQuery(database, CancellationSignal(), ResultQueryCallable(this, query, 6))
}
