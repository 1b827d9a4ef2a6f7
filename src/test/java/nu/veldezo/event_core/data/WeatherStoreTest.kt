/*
 * Writes one current-weather row with raw SQL into the app graph's Room database. It then reads
 * the row back through ResultQueryCallable twice: once as the entity, and once through a freshness
 * query at two limits. All database work runs on one worker thread, and each step is awaited, so
 * the insert finishes before any read.
 */
package nu.veldezo.event_core.data

import androidx.room.RoomSQLiteQuery
import app.data.local.AppDatabase
import app.data.local.ResultQueryCallable
import app.di.ApplicationComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import entity.CurrentWeather
import java.util.concurrent.Executors
import nu.veldezo.event_core.data.model.WeatherCondition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import u4.r_2

@RunWith(RobolectricTestRunner::class)
class WeatherStoreTest {
    @Test fun storedCurrentWeatherIsReadBackAndAged() {
        val db = ((Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent).provider33.get<AppDatabase>()
        // now dates the row 30 minutes back and is also bound as the query's reference time, so
        // the row's age is exactly 30 minutes whatever the clock reads.
        val now = System.currentTimeMillis()
        val row = CurrentWeather("current_weather", WeatherCondition.HAIL, true, 0.5, "Hail", 1.0, 1013.0, "steady", 4.0, 2.0,
            1.0, 3, 9000.0, 270, 40.0, 20.0, now - 30 * 60000, 7L)
        val worker = Executors.newSingleThreadExecutor()
        fun <T> read(kind: Int, sql: String, vararg args: Long): T = worker.submit<T> {
            // Placeholders are numbered from 1, so the i-th vararg binds to the i-th question mark
            // in sql, and the counts must match.
            val query = RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, a -> bindLong(i + 1, a) } }
            @Suppress("UNCHECKED_CAST")
            ResultQueryCallable(db.weatherDao(), r_2(query), kind).call() as T
        }.get()
        worker.submit {
            // Binds the row's 18 fields in column order, with daylight as 1 and conditionCode by
            // its enum name; the six trailing columns are literal zeros.
            db.openHelper.writableDatabase.execSQL("INSERT INTO current_weather (id, conditionCode, daylight, humidity, name, precipitationIntensity, pressure, pressureTrend, temperature, " +
                "temperatureApparent, temperatureDewPoint, uvIndex, visibility, windDirection, windGust, windSpeed, lastUpdatedTimestamp, " +
                "selectedEventId, snowfallIntensityMMH, tempMaxC, tempMinC, snowAmount24hMM, cloudCoverPercent, altitude) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0,0,0,0)", with(row) {
                arrayOf(id, conditionCode.name, 1, humidity, name, precipitationIntensity, pressure, pressureTrend, temperature,
                    temperatureApparent, temperatureDewPoint, uvIndex, visibility, windDirection, windGust, windSpeed,
                    lastUpdatedTimestamp, selectedEventId)
            })
        }.get()

        assertEquals(row, read<CurrentWeather?>(0, "SELECT * FROM current_weather WHERE selectedEventId = ?", 7))
        // The repository's freshness check (kind 5): a 30-minute-old row is expired for 10 minutes, fresh for 60.
        val expired = "SELECT CASE WHEN EXISTS (SELECT 1 FROM current_weather WHERE selectedEventId = ? AND id = 'current_weather' AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END"
        // With limit 10: (now − (now − 1,800,000)) / 60000 = 30, and 30 <= 10 fails, so EXISTS is
        // false, the CASE yields 1 and the read is true.
        assertEquals(true, read<Boolean>(5, expired, 7, now, 10))
        assertEquals(false, read<Boolean>(5, expired, 7, now, 60))
    }
}
