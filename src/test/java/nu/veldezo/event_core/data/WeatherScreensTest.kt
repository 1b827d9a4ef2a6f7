/*
 * Shows the weather bottom sheets in MainActivity against a local API server and reads their rows.
 * Construction stores the server's URL, selects event 7 and posts that event at one place, so the
 * sheets ask for that place. show() opens a sheet for a fixed date and waits for rows. The
 * server's weatherRequests count tells whether an open went to the server or was read from the
 * store.
 */
package nu.veldezo.event_core.data

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import app.session.SessionInfo
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WeatherScreensTest {
    /**
     * Lazy, so the activity is built on the first show(), after the server block below has set the
     * URL, the event id and the event.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * Serves both as the event's coordinates and as the key of the server's weather tables.
     */
    private val place = 59.91 to 10.75
    private val server = ApiServer().also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        // postValue sets the value only once the main looper runs; the looper is idled inside
        // show().
        SessionInfo.event.postValue(Event(7L, "Fjord Run", latitude = place.first, longitude = place.second))
    }

    @After fun stop() = server.stop()

    /**
     * Idling the main looper commits the show transaction so requireView() has a view. The rows
     * arrive later, so the wait follows.
     */
    private fun show(sheet: DialogFragment): LinearLayout {
        sheet.arguments = bundleOf("date" to "2026-12-20T00:00+01:00")
        sheet.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val items = sheet.requireView().findViewById<LinearLayout>(R.id.weather_items)
        idleUntil { items.childCount > 0 }
        return items
    }

    /**
     * Each row must be a TextView; any other child fails the cast.
     */
    private fun LinearLayout.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    /** The sheet shows the day and hours the server holds, stored; a second open within the fresh time reads the store. */
    @Test fun forecastIsStoredThenReadBack() {
        // Two days: the sheet's date, 2026-12-20, and 2026-12-22, which is not shown.
        server.weatherDays[place] = listOf(mapOf("forecastStart" to "2026-12-20T00:00+01:00", "conditionCode" to "SNOW",
            "temperatureMax" to 2.0, "temperatureMin" to -4.0, "precipitationChance" to 0.6, "uv" to mapOf("max" to 1)),
            mapOf("forecastStart" to "2026-12-22T00:00+01:00", "conditionCode" to "CLEAR", "temperatureMax" to 9.0, "temperatureMin" to 1.0))
        server.weatherHours[place] = listOf(mapOf("forecastStart" to "2026-12-20T09:00+01:00", "temperature" to -1.0, "condition" to "SNOW"),
            mapOf("forecastStart" to "2026-12-20T12:00+01:00", "temperature" to 1.5, "condition" to "CLOUDY"))
        val items = show(WeatherForecastBottomSheet())
        // Temperatures are rounded: -1.0 shows as -1° and 1.5 as 2°.
        assertEquals(listOf("09:00 -1° SNOW", "12:00 2° CLOUDY"), items.texts())
        val title = (items.parent as LinearLayout).findViewById<TextView>(R.id.weather_title)
        // Built from the day's max 2.0, min -4.0 and precipitationChance 0.6 read as 60%.
        assertEquals("2026-12-20: 2° / -4°, 60% precipitation", title.text.toString())
        // The first open makes one daily and one hourly request.
        assertEquals(listOf("v1/weather/forecast/daily", "v1/weather/forecast/hourly"), server.weatherRequests)

        // With the server's hours cleared, identical rows on the second open can only come from
        // the store, and the request count stays at 2.
        server.weatherHours.clear()
        assertEquals(listOf("09:00 -1° SNOW", "12:00 2° CLOUDY"), show(WeatherForecastBottomSheet()).texts())
        assertEquals(2, server.weatherRequests.size)
    }

    /** A second event on the same day, chosen within the fresh time, gets its own forecast, not the first event's store. */
    @Test fun anotherEventOnTheSameDayGetsItsOwnForecast() {
        server.weatherDays[place] = listOf(mapOf("forecastStart" to "2026-12-20T00:00+01:00", "conditionCode" to "SNOW",
            "temperatureMax" to 2.0, "temperatureMin" to -4.0, "uv" to mapOf("max" to 1)))
        server.weatherHours[place] = listOf(mapOf("forecastStart" to "2026-12-20T09:00+01:00", "temperature" to -1.0, "condition" to "SNOW"))
        show(WeatherForecastBottomSheet())
        // Only the selected event id changes; the place stays the same.
        PreferenceStore.setSelectedEventId(8L)
        assertEquals(listOf("09:00 -1° SNOW"), show(WeatherForecastBottomSheet()).texts())
        // Four requests means event 8 made its own daily and hourly pair instead of reading event
        // 7's store.
        assertEquals(4, server.weatherRequests.size)
    }

    /** The alert sheet shows an alert's text and source (the repository lists the stored alerts not yet expired). */
    @Test fun alertDetailShowsTheAlert() {
        // Expires in 2099, so the alert is still current when the sheet lists it.
        server.weatherAlerts[place] = listOf(mapOf("id" to 4, "description" to "Strong wind on the coast", "source" to "Met Office",
            "expireTime" to "2099-01-02T18:00+01:00"))
        // The sheet shows the description, then the source with "Source: " in front.
        assertEquals(listOf("Strong wind on the coast", "Source: Met Office"), show(WeatherAlertDetailBottomSheet()).texts())
    }
}
