/*
 * Starts the main activity with event 7 selected and a start time two days and an hour ahead, then
 * makes the navigation graph open on the circuit breaker dialog. It checks the dialog's countdown
 * and description. It then waits for the launch's own start-up call to settle on the event list,
 * adds the event to the server and taps retry. That order means the later event app state can only
 * come from the retry's fetch.
 */
package nu.veldezo.event_core.screens

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import app.session.SessionInfo
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class CircuitBreakerScreenTest {
    private val server = ApiServer()

    @After fun stop() = server.stop()

    @Test fun showsCountdownAndRetryFetchesTheEventAgain() {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        // Two days plus one hour keeps the day field at "02" even while the clock moves during the
        // test.
        SessionInfo.event.value = Event(7L, "City Marathon", startDate = LocalDateTime.now().plusDays(2).plusHours(1).toString())
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Swapping in a graph that starts at the dialog shows the dialog without going through the
        // normal start-up flow.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.circuitBreakerDialogFragment) }
        idleUntil { host.childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val view = dialog.requireView()
        assertTrue(view.isShown)
        assertEquals("02", view.findViewById<TextView>(R.id.countdownDays).text)
        assertTrue(view.findViewById<TextView>(R.id.descriptionText).text.startsWith("The event starts on"))

        // The launch's own start-up call (no such event yet) lands first, then the retry's.
        idleUntil { activity.startupViewModel.startupRepository.state.value is StartupState.EventList }
        // The event is added only now, after the first call found nothing, so the next state
        // change must come from the retry.
        server.events[7L] = mapOf("id" to 7L, "name" to "City Marathon")
        view.findViewById<TextView>(R.id.tryAgainButton).performClick()
        idleUntil { activity.startupViewModel.startupRepository.state.value is StartupState.EventApp }
        // The event app state carries the event fetched on retry, which has id 7.
        assertEquals(7L, (activity.startupViewModel.startupRepository.state.value as StartupState.EventApp).event.id)
    }

}
