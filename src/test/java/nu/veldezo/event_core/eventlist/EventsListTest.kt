package nu.veldezo.event_core.eventlist

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import nu.veldezo.event_core.waitFor

@RunWith(RobolectricTestRunner::class)
class EventsListTest {
    private val server = ApiServer().apply {
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${LocalDate.now().plusDays(3)}T09:00:00", "sports" to listOf("RUNNING"))
        events[2L] = mapOf("id" to 2L, "name" to "Lake Swim", "startDate" to "${LocalDate.now().minusDays(9)}T09:00:00", "sports" to listOf("SWIMMING"))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    /**
     * The overview's "all events" opens the events list on its default preset (upcoming: the stand-in's page holds
     * only the later event); the finished preset stores its filter and the list reloads with the past event.
     */
    @Test fun theEventsListShowsThePresetsEvents() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.button_all_events) }!!.performClick()
        val list = waitFor {
            ((activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? EventsListFragment)?.view
        }!!
        // Before the preset's filter is stored the list may show every event for a moment.
        assertTrue(waitFor { AppScreen.texts(list).takeIf { "City Run" in it && "Lake Swim" !in it } } != null)
        val presets = list.findViewById<RecyclerView>(R.id.list_ongoing)
        waitFor { presets.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()
        val finished = waitFor { AppScreen.texts(list).takeIf { "Lake Swim" in it && "City Run" !in it } }
        assertTrue(finished != null)
    }

    /** In pages of one, the list's end loads the next page (DispatchFunction0 kind 27, J_2 kind 16) after the first. */
    @Test fun theListsEndLoadsTheNextPage() {
        server.events[3L] = mapOf("id" to 3L, "name" to "Hill Ride", "startDate" to "${LocalDate.now().plusDays(5)}T09:00:00")
        server.eventsPageSize = 1
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.button_all_events) }!!.performClick()
        val list = waitFor {
            ((activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? EventsListFragment)?.view
        }!!
        assertTrue(waitFor { AppScreen.texts(list).takeIf { "City Run" in it && "Hill Ride" in it } } != null)
    }
}
