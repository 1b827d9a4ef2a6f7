/*
 * Robolectric tests drive MainActivity's participant detail sheet and its pin-code follow screen
 * against a local ApiServer. Each test instance starts its own server, stores the server's base
 * URL in the default preferences before any screen loads, and stops the server after the test.
 * Tests fill the server's maps, start the navigation graph at a chosen destination through
 * navController, and then poll with idleUntil until asynchronous loads reach the views. The sheet
 * helper chains these steps: it stores the participant, opens the sheet over the units settings
 * screen, and returns the sheet together with the child page chosen for the participant's state.
 */
package nu.veldezo.event_core.participant

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class ParticipantTest {
    /**
     * The server starts while the field initializes, so "api_base_url" already holds the address
     * returned by start() before any activity in the test reads it.
     */
    private val server = ApiServer().also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
    }

    /**
     * Each test class instance creates its own server, so stopping it after every test closes the
     * server that test started.
     */
    @After fun stop() = server.stop()

    /** The app's nav controller on MainActivity, its graph started at [destination] with [args]. */
    private fun navController(destination: Int, args: android.os.Bundle? = null): NavController {
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        // The inflated graph's start destination is swapped before setGraph, so the activity opens
        // directly on [destination] and [args] become that start destination's arguments.
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
        // Idling the main looper runs the pending fragment transactions, so the start fragment
        // exists by the time the controller is returned.
        ShadowLooper.idleMainLooper()
        return host.navController
    }


    /** Opens the participant sheet (over the units screen) and waits for the page of the participant's state. */
    private inline fun <reified P : Fragment> sheet(participant: Map<String, Any?>): Pair<ParticipantDetailBottomSheetFragment, P> {
        // The map's "id" must be an Int: it is cast and widened to Long because the server's map
        // and the "participantId" argument are both keyed by Long.
        server.participantsById[(participant["id"] as Int).toLong()] = participant
        // The units settings screen only serves as the screen underneath the sheet.
        val nav = navController(R.id.settingsUnitsFragment)
        nav.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to (participant["id"] as Int).toLong()))
        ShadowLooper.idleMainLooper()
        // A dialog destination is added to the nav host's child fragment manager under its back
        // stack entry id as the tag, so the current entry's id finds the sheet.
        val sheet = (nav.context as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.findFragmentByTag(nav.currentBackStackEntry!!.id) as ParticipantDetailBottomSheetFragment
        // The page in the sheet's container appears only after the participant has loaded, and
        // waiting for type P also checks that the sheet picked the page matching the given state.
        idleUntil { sheet.childFragmentManager.findFragmentById(R.id.container) is P }
        return sheet to sheet.childFragmentManager.findFragmentById(R.id.container) as P
    }

    /**
     * requireView throws if the fragment currently has no view.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** A tap on a ranking's row opens the sheet: before the start it shows the participant and the before page its start time. */
    @Test fun aRankingRowOpensTheSheetBeforeTheStart() {
        // The participant is stored on its own because the sheet fetches it by id after the tap,
        // while the ranking page only lists it.
        server.participantsById[4L] = mapOf("id" to 4, "name" to "Ann Lee", "state" to "BEFORE", "start" to "2026-12-20T10:00:00Z")
        // Ranking pages are keyed by event id and ranking id, which match the selected event set
        // next and the "rankingId" argument.
        server.rankingPages[7L to 12L] = mapOf("participants" to listOf(mapOf("id" to 4, "name" to "Ann Lee")))
        PreferenceStore.setSelectedEventId(7L)
        val nav = navController(R.id.rankingListFragment, bundleOf("rankingId" to 12L))
        val list = (nav.context as MainActivity).findViewById<RecyclerView>(R.id.list_participants)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // An explicit measure and a 1000 by 1000 layout create the row views that getChildAt(0)
        // reads.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = (nav.context as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.findFragmentByTag(nav.currentBackStackEntry!!.id) as ParticipantDetailBottomSheetFragment
        idleUntil { sheet.childFragmentManager.findFragmentById(R.id.container) is ParticipantDetailBeforeFragment }
        val page = sheet.childFragmentManager.findFragmentById(R.id.container)!!
        assertEquals("Ann Lee", sheet.text(R.id.name))
        // The expected label is the start instant moved into the device's default zone and
        // formatted as HH:mm, so the test passes in any zone; in UTC+1, for example, 10:00Z is
        // expected as 11:00.
        val start = java.time.ZonedDateTime.parse("2026-12-20T10:00:00Z").withZoneSameInstant(java.time.ZoneId.systemDefault())
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("HH:mm").format(start), page.text(R.id.big_start_label))
    }

    /** A racing participant's page lists its passings (stored from the API, times in the device's zone) and shows the last one's time. */
    @Test fun theSheetShowsARacingParticipantsPassing() {
        // A passing time of 16:15 at offset +05:45 is the instant 10:30 UTC, which the assertion
        // below derives again, so the page has to convert the offset rather than show the time as
        // written.
        server.passings[5L] = listOf(mapOf("id" to 1, "participantId" to 5, "passingTime" to "2026-12-20T16:15:00+05:45", "speed" to 12.0,
            "timelineName" to "5K", "raceId" to 1, "distanceFromStart" to 5000.0, "lap" to 1))
        val (_, page) = sheet<ParticipantDetailDuringFragment>(mapOf("id" to 5, "name" to "Bo Dahl", "state" to "DURING"))
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 1000)
        // The first row's title is expected to be the passing's timeline name.
        assertEquals("5K", (recycler.getChildAt(0).findViewById<TextView>(R.id.title)).text.toString())
        val passing = java.time.ZonedDateTime.parse("2026-12-20T10:30:00Z").withZoneSameInstant(java.time.ZoneId.systemDefault())
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss").format(passing), page.text(R.id.time_label))
        // The big time label and the row's value must show the same formatted passing time.
        assertEquals(page.text(R.id.time_label), recycler.getChildAt(0).findViewById<TextView>(R.id.value).text.toString())
    }

    /** The sheet draws the participant's race (ParticipantDetailCoroutine/Collector): the loading view goes, the route shows. */
    @Test fun theSheetShowsTheParticipantsRoute() {
        val line = mapOf("coordinates" to listOf(mapOf("latitude" to 52.0, "longitude" to 4.0), mapOf("latitude" to 52.01, "longitude" to 4.0)))
        // Races are keyed by event id; race 3 matches the participant's "raceId", and its route
        // has one segment whose geometry is a line of two points.
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "route" to mapOf("segments" to listOf(mapOf("geometry" to line)))))
        PreferenceStore.setSelectedEventId(7L)
        val (sheet, _) = sheet<ParticipantDetailDuringFragment>(mapOf("id" to 8, "name" to "Ed Gray", "state" to "DURING", "raceId" to 3))
        // The route container becoming visible marks the end of the race load, and only then is
        // the loading container's state checked.
        idleUntil { sheet.binding.routeContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.binding.loadingContainer.visibility)
        assertEquals(View.VISIBLE, sheet.binding.routeContainer.visibility)
    }

    /** A finished participant's page shows the result. */
    @Test fun theSheetShowsAFinishedParticipantsResult() {
        // The result text is expected in the time label exactly as the server gave it.
        val (_, page) = sheet<ParticipantDetailAfterFragment>(mapOf("id" to 6, "name" to "Cy Ek", "state" to "FINISHED", "result" to "1:02:03"))
        assertEquals("1:02:03", page.text(R.id.time_label))
    }

    /** The finished page's stats list holds the result, sent before the list was first laid out. */
    @Test fun theFinishedPagesStatsHoldTheResult() {
        val (_, page) = sheet<ParticipantDetailAfterFragment>(mapOf("id" to 10, "name" to "Ed Ray", "state" to "FINISHED", "result" to "1:02:03"))
        val stats = page.requireView().findViewById<RecyclerView>(R.id.stats)
        // The count is compared with 1 after the wait, so the test fails on a duplicated result as
        // well as on a missing one.
        idleUntil { (stats.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, stats.adapter?.itemCount)
    }

    /** The follow button follows the participant, a second tap unfollows; the server sees both. */
    @Test fun followThenUnfollow() {
        val (sheet, _) = sheet<ParticipantDetailBeforeFragment>(mapOf("id" to 7, "name" to "Di Fox", "state" to "BEFORE"))
        // The follow button belongs to the sheet's own view, not to the page inside it.
        val button = sheet.requireView().findViewById<View>(R.id.follow_button)
        button.performClick()
        // Both conditions are awaited: the server records the follow, and the button turns
        // selected once the app has handled the response.
        idleUntil { server.follows.isNotEmpty() && button.isSelected }
        // The server records each follow as a pair whose second part is the participant id.
        assertEquals(setOf("" to 7L), server.follows)
        assertTrue(button.isSelected)
        button.performClick()
        // The second tap must remove the pair on the server and clear the button's selection.
        idleUntil { server.follows.isEmpty() && !button.isSelected }
        assertTrue(server.follows.isEmpty())
        assertTrue(!button.isSelected)
    }

    /** A wrong pin code is refused (cleared, nobody followed); the right one follows the participant. */
    @Test fun thePinCodeFollowsTheParticipant() {
        server.participantsById[3L] = mapOf("id" to 3, "name" to "Ann Lee", "pinCode" to "1234")
        // The pin screen is made the start destination, with the participant id as its argument.
        val nav = navController(R.id.followPinCodeFragment, bundleOf("participantId" to 3L))
        // The pin fragment is the nav host's primary navigation fragment, and its view holds both
        // the keypad and the code field.
        val view = (nav.context as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        val code = view.findViewById<TextView>(R.id.pin_code)
        // Each key is found by the tag "digit" followed by its digit, and one tap per character
        // enters the pin.
        fun enter(pin: String) = pin.forEach { view.findViewWithTag<TextView>("digit$it").performClick() }
        enter("1111")
        // A wrong four-digit code is expected to empty the field, and the server must record no
        // follow for it.
        idleUntil { code.text.isEmpty() }
        assertEquals("", code.text.toString())
        assertTrue(server.follows.isEmpty())
        // This is the participant's stored "pinCode", so entering it must produce a follow of
        // participant 3.
        enter("1234")
        idleUntil { server.follows.isNotEmpty() }
        assertEquals(setOf("" to 3L), server.follows)
    }
}
