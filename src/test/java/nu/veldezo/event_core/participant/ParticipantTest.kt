package nu.veldezo.event_core.participant

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ParticipantTest {
    private val server = ApiServer().also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
    }

    @After fun stop() = server.stop()

    /** Opens [destination] of the app's nav graph with [args] on MainActivity's host. */
    private fun open(destination: Int, args: android.os.Bundle): Fragment {
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun idleUntil(check: () -> Boolean) {
        repeat(100) { if (check()) return; Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    /** A wrong pin code is refused (cleared, nobody followed); the right one follows the participant. */
    @Test fun thePinCodeFollowsTheParticipant() {
        server.participantsById[3L] = mapOf("id" to 3, "name" to "Ann Lee", "pinCode" to "1234")
        val view = open(R.id.followPinCodeFragment, bundleOf("participantId" to 3L)).requireView()
        val code = view.findViewById<TextView>(R.id.pin_code)
        fun enter(pin: String) = pin.forEach { view.findViewWithTag<TextView>("digit$it").performClick() }
        enter("1111")
        idleUntil { code.text.isEmpty() }
        assertEquals("", code.text.toString())
        assertTrue(server.follows.isEmpty())
        enter("1234")
        idleUntil { server.follows.isNotEmpty() }
        assertEquals(setOf("" to 3L), server.follows)
    }
}
