/*
 * One Robolectric test seeds the ApiServer with two events, only one of which has coordinates, and
 * points the app at it. It then navigates MainActivity to the events filter map and waits for the
 * fragment's view model to publish its events. No filter is stored, so both served events are
 * expected, in order.
 */
package nu.veldezo.event_core.imagedecode

import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsFilterMapTest {
    private val server = ApiServer().apply {
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "latitude" to 52.1, "longitude" to 5.1)
        events[2L] = mapOf("id" to 2L, "name" to "Lake Swim")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    /**
     * The server is stopped after each test so that every instance starts its own.
     */
    @After fun stopServer() = server.stop()

    /** The events map loads the events the stored filter keeps (none stored: all) from the API. */
    @Test fun theMapLoadsTheFilteredEvents() {
        val activity = startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.eventsFilterMapFragment)
        // waitFor repeats the block until it returns non-null; the safe cast gives null while
        // another destination is still primary.
        val names = waitFor {
            (host.childFragmentManager.primaryNavigationFragment as? EventsFilterMapFragment)?.viewModel?.events?.value?.map { it.name }
        }
        // Both events are listed, including the one that lacks latitude and longitude.
        assertEquals(listOf("City Run", "Lake Swim"), names)
    }
}
