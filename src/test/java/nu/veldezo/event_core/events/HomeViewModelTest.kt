/*
 * Builds HomeViewModel by hand from the application graph's repositories. The selected event is
 * placed at fixed coordinates, and a local server holds two forecast days there. The test waits
 * for the weather load to finish and checks which days survive, then drains the main looper and
 * reads the last analytics event recorded.
 */
package nu.veldezo.event_core.events

import android.os.Looper
import apiserver.ApiServer
import app.coroutines.ScreenTracker
import app.di.ApplicationComponent
import app.home.HomeViewModel
import app.prefs.PreferenceStore
import app.session.SessionInfo
import app.tracking.AnalyticsEvent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import entity.DailyForecast
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.idleUntil
import nu.veldezo.shared.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * The event's coordinates are also the server's forecast key, so the view model must ask for
     * the forecast at the event's place.
     */
    private val place = 59.91 to 10.75
    private val server = ApiServer().also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        SessionInfo.event.value = Event(7L, "Fjord Run", latitude = place.first, longitude = place.second)
    }

    @After fun stop() = server.stop()

    /** Case 15's view model: the next ten days' forecast at the event's place, then the selected sport is tracked. */
    @Test fun loadsTheForecastAtTheEvent() {
        // Midnight two days ahead, so its local date is what the kept forecast entry's id must map
        // to.
        val day = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).plusDays(2)
        // Worked: the first day is 2 days out and kept; the second is 22 days out, beyond the
        // ten-day window, so only one entry, with maximum 2.0, is expected.
        server.weatherDays[place] = listOf(mapOf("forecastStart" to day.toString(), "conditionCode" to "SNOW",
            "temperatureMax" to 2.0, "temperatureMin" to -4.0), mapOf("forecastStart" to day.plusDays(20).toString(),
            "conditionCode" to "CLEAR", "temperatureMax" to 9.0, "temperatureMin" to 1.0))
        val c = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent
        val analytics = c.provideAnalyticsEndpointsProvider.get<Analytics>()
        val vm = HomeViewModel(c.provideContentRepositoryProvider.get(), c.provideContactRepositoryProvider.get(),
            c.provideRaceRepositoryProvider.get(), c.provideLocalDataSourceProvider.get(), c.provideNotificationsRepositoryProvider.get(),
            c.provideProfileRepositoryProvider.get(), c.provideWeatherRepositoryProvider.get(), ScreenTracker(analytics, 26))
        idleUntil { !vm.weatherForecastFlow.value.isLoading && vm.weatherStateFlow.value.isNotEmpty() }
        val days = vm.weatherStateFlow.value.map { it as DailyForecast }
        assertEquals(listOf(day.toLocalDate() to 2.0), days.map { it.id.toLocalDate() to it.temperatureMax })
        // Runs whatever the view model posted to the main thread, so the sport-selection event has
        // been recorded before the last event is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AnalyticsEvent("weather_sport_selected", "running"), analytics.events.last())
    }
}
