/*
 * One Robolectric test navigates MainActivity to the event detail bottom sheet with eventId 5,
 * which the ApiServer serves. It waits until the sheet's title shows the event's name, then checks
 * the title and subtitle texts together.
 */
package nu.veldezo.event_core.j2a

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDetailSheetTest {
    private val server = ApiServer().apply {
        events[5L] = mapOf("id" to 5L, "name" to "City Run", "startDate" to "2026-05-01T09:00:00")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    /** The event detail sheet, once resumed, shows the event's name and start as the API holds them. */
    @Test fun theSheetShowsTheEvent() {
        val host = startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The eventId argument must equal the key the server holds, 5, or the sheet has nothing to
        // load.
        host.navController.navigate(R.id.eventDetailBottomSheetFragment, bundleOf("eventId" to 5L))
        val texts = waitFor {
            // The sheet is taken as the last child fragment rather than the primary navigation
            // fragment.
            val view = host.childFragmentManager.fragments.lastOrNull()?.view
            listOf(R.id.title, R.id.subtitle).map { view?.findViewById<TextView>(it)?.text?.toString() }
                .takeIf { it[0] == "City Run" }
        }
        // The subtitle shows startDate exactly as the server holds it.
        assertEquals(listOf("City Run", "2026-05-01T09:00:00"), texts)
    }
}
