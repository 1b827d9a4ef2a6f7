/*
 * Drives the race replay and compare screens of MainActivity through real clicks against an
 * ApiServer stub that holds one event, two participants and one replay. Each test assigns
 * activity, and host and destination then re-read the nav host and its current destination on
 * every access. shown waits for a destination and then for its fragment. tapOn taps a Compose text
 * and passes the next destination to shown, so chained calls walk from screen to screen in order.
 */
package nu.veldezo.event_core.waysin

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import compare.CompareViewModel
import compareto.CompareToViewModel
import comparewith.CompareWithViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.tap
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The race replay (and its full screen), the compare screen's compare-with screen and its compare-to screens, reached by clicks. */
@RunWith(RobolectricTestRunner::class)
class ReplayAndCompareWaysInTest {
    /**
     * This runs as a field initializer, so the stub is started and every preference is in place
     * before a test starts MainActivity; start() yields the base URL stored under api_base_url.
     */
    private val server = ApiServer().apply {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        events[7L] = mapOf("id" to 7L, "name" to "City Marathon")
        listOf(11L to "Ann Runner", 12L to "Bo Walker").forEach { (id, name) ->
            participantsById[id] = mapOf("id" to id, "name" to name)
            // Each participant is also listed in event 7, keyed by the pair of event id and
            // participant id.
            eventParticipants[7L to id] = mapOf("id" to id, "name" to name)
        }
        replays[7L to 11L] = listOf(mapOf("id" to 1, "name" to "Finish", "time" to "0:41:10"))
        // signed in, the profile's participant 11, with Tracx+ (the test's own subscription)
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        // The profile and the subscription are keyed by "Bearer abc", which matches the token
        // value abc stored above.
        profiles["Bearer abc"] = mapOf("id" to 1, "participant" to mapOf("id" to 11))
        subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        PreferenceStore.setSelectedEventId(7L)
    }
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination?.id

    @After fun stop() = server.stop()

    /** The screen shown once [id] is the destination. */
    private fun shown(id: Int): Fragment {
        idleUntil { destination == id }
        assertEquals(id, destination)
        // The primary navigation fragment can still be the previous screen while the transaction
        // settles. The wait therefore accepts only a fragment whose class is the destination's
        // className and whose view exists.
        val name = (host.navController.currentDestination as FragmentNavigator.Destination).className
        return waitFor { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.javaClass.name == name && it.view != null } }!!
    }

    /** Taps [text] on the Compose screen shown, then waits for [next]. */
    private fun tapOn(screen: Fragment, text: String, next: Int): Fragment {
        tap(screen.requireView() as ComposeView, text)
        return shown(next)
    }

    @Test fun theReplayLeadsToCompareWithAParticipantPickedFromAnotherList() {
        activity = startedMainActivity()
        val timeline = waitFor { host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        // The click waits for the profile to load; the userId asserted below is 11, the profile's
        // participant.
        idleUntil { timeline.timelineViewModel.profileRepository.getProfile() != null }
        timeline.requireView().findViewById<View>(R.id.button_race_replay).performClick()
        val replay = shown(R.id.raceReplayFragment)
        assertEquals(11L, host.navController.currentBackStackEntry!!.arguments!!.getLong("userId"))
        // Without a measure and layout pass the RecyclerView creates no rows, and getChildAt(0)
        // would be null; the 1000 by 2000 bounds leave room for the single Finish row.
        val list = replay.requireView().findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        list.getChildAt(0).findViewById<View>(R.id.full_screen_button).performClick()
        shown(R.id.raceReplayFullScreenFragment).requireView().findViewById<View>(R.id.close_button).performClick()
        // Coming back from full screen gives a fresh replay view, so its list is laid out again
        // before the compare button is looked up.
        shown(R.id.raceReplayFragment).requireView().findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .getChildAt(0).findViewById<View>(R.id.compare_button).performClick()
        shown(R.id.compareFragment).requireView().findViewById<View>(R.id.button).performClick()
        var compareWith = shown(R.id.compareWithFragment)
        // before a query, the event's other participants
        val found = ViewModelProvider(compareWith)[CompareWithViewModel::class.java].items
        idleUntil { found.value.isNotEmpty() }
        // Only 12 is listed: participant 11, the profile's own, is not offered as someone to
        // compare with.
        assertEquals(listOf(12L), found.value.map { it.id })
        // each other list, and back
        for ((label, screen) in listOf(R.string.compare_to_category to R.id.compareToCategoryFragment,
            R.string.compare_to_favourites to R.id.compareToMyFavouritesFragment, R.string.compare_to_tracx to R.id.compareToTracxFragment)) {
            // Each list is opened and left with the back text. compareWith is reassigned because
            // shown returns the fragment now on screen, which may be a new instance.
            compareWith = tapOn(tapOn(compareWith, activity.getString(label), screen), activity.getString(R.string.compare_back), R.id.compareWithFragment)
        }
        val event = tapOn(compareWith, activity.getString(R.string.compare_to_event), R.id.compareToEventFragment)
        // The event list must have loaded before Bo Walker can be tapped.
        idleUntil { ViewModelProvider(event)[CompareToViewModel::class.java].items.value.isNotEmpty() }
        tap(event.requireView() as ComposeView, "Bo Walker")
        val compare = tapOn(event, activity.getString(R.string.compare), R.id.compareFragment)
        val viewModel = ViewModelProvider(compare)[CompareViewModel::class.java]
        idleUntil { viewModel.other.value != null }
        // The compare screen now holds the picked participant 12 as its other side.
        assertEquals(12L, viewModel.other.value!!.id)
        // the other participant's card picks again
        compare.requireView().findViewById<View>(R.id.other).performClick()
        shown(R.id.compareWithFragment)
    }
}
