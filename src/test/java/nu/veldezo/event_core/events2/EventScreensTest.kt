/*
 * Opens three list screens of MainActivity against a local API server and reads the rows they
 * show: a user's followers, the saved events and the race picker sheet. The open helper navigates,
 * then polls until the target list has laid out at least the expected number of rows, and returns
 * those rows' texts in order.
 */
package nu.veldezo.event_core.events2

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventScreensTest {
    private val server = ApiServer().apply {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    private fun MainActivity.open(destination: Int, list: Int, rows: Int): List<String> {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(destination)
        var texts = emptyList<String>()
        idleUntil {
            val view = host.childFragmentManager.fragments.lastOrNull()?.view?.findViewById<RecyclerView>(list)
            // Measure and layout are forced only once the adapter holds enough items, so the rows
            // are created as child views without a real window.
            if ((view?.adapter?.itemCount ?: 0) >= rows) view!!.run { measure(0, 0); layout(0, 0, 1000, 2000) }
            // Each row's root view is read as a TextView, so a row of any other view type would
            // fail the cast.
            texts = (0 until (view?.childCount ?: 0)).map { (view!!.getChildAt(it) as TextView).text.toString() }
            texts.size >= rows
        }
        return texts
    }

    /** The signed-in user's followers list shows the profiles the API holds as following them. */
    @Test fun theFollowersListShowsTheProfilesFollowers() {
        // The stored token's value abc is what the server's follower map expects behind the Bearer
        // prefix, so requests must carry it in that form.
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        server.followers["Bearer abc"] = listOf(mapOf("id" to 2L, "firstName" to "Ann", "lastName" to "Lee"), mapOf("id" to 3L, "firstName" to "Bo"))
        // The first row joins first and last name with a space; the second, which has no last
        // name, shows the first name alone.
        assertEquals(listOf("Ann Lee", "Bo"), startedMainActivity().open(R.id.followersFragment, R.id.list_followers, 2))
    }

    /** Saved events lists the events marked as favourite. */
    @Test fun savedEventsListsTheFavourites() {
        server.events[1L] = mapOf("id" to 1L, "name" to "City Run", "is_favorite" to true)
        server.events[2L] = mapOf("id" to 2L, "name" to "Lake Swim")
        // Only event 1 carries is_favorite, so the list must hold that event alone.
        assertEquals(listOf("City Run"), startedMainActivity().open(R.id.savedEventsFragment, R.id.list_events, 1))
    }

    /** The race picker sheet lists the event's races; a tapped race is handed back as the selected race. */
    @Test fun theRaceListSheetHandsBackTheTappedRace() {
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K"), mapOf("id" to 4, "name" to "Half"))
        val activity = startedMainActivity()
        PreferenceStore.setSelectedEventId(7L)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // -1 marks that no result has arrived; the listener is registered on the nav host's child
        // fragment manager before the sheet opens.
        var selected = -1L
        host.childFragmentManager.setFragmentResultListener("request_selected_race", activity) { _, bundle -> selected = bundle.getLong("key_selected_race") }
        assertEquals(listOf("10K", "Half"), activity.open(R.id.action_select_race, R.id.list_events, 2))
        val list = host.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.list_events)
        list.getChildAt(1).performClick()
        idleUntil { selected != -1L }
        assertEquals(4L, selected)
    }
}
