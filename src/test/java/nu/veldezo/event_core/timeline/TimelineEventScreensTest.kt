/*
 * Robolectric tests that start MainActivity against a local ApiServer, open each of the timeline's
 * plain entry buttons, and check that the screen which appears shows the served data. The server
 * field's initializer seeds one event three days ahead at a fixed place. It stores the server's
 * address as the API base URL, selects event 1 and clears SessionInfo.event, so every test starts
 * from the same selection. Each test adds its own data before startOnTimeline, because the app
 * loads it at start. open returns to the timeline, taps a button and checks the destination. shown
 * finds the top fragment's view and lays out its lists so that shows and withText can read their
 * rows.
 */
package nu.veldezo.event_core.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import app.session.SessionInfo
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event's screens the timeline's plain entries open: program and timetable, notifications and rankings, contact, FAQ, route map, weather. */
@RunWith(RobolectricTestRunner::class)
class TimelineEventScreensTest {
    /**
     * Three days from now keeps the event's start in the future on any run date; the weather test
     * reuses it for both the forecast's start and the expected text.
     */
    private val day = LocalDate.now().plusDays(3)
    /**
     * The event's latitude and longitude, also used as the key of the served forecast and alerts,
     * so weather asked for at the event's place finds them.
     */
    private val place = 52.0 to 4.0
    private val server = ApiServer().apply {
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${day}T09:00:00", "latitude" to place.first, "longitude" to place.second)
        timelines[1L] = listOf(mapOf("type" to "general", "title" to "Start moved"))
        // The server starts while the test instance is built, and its returned address is stored
        // before any activity reads the preferences.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        PreferenceStore.setSelectedEventId(1L)
        // The session's event is shared across tests; clearing it keeps an earlier test's event
        // from showing before this one loads.
        SessionInfo.event.value = null
    }

    @After fun stopServer() = server.stop()

    private lateinit var activity: MainActivity
    /**
     * Read through activity, which only startOnTimeline sets, so using it before that throws.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Null while the controller has no current destination.
     */
    private val destination get() = host.navController.currentDestination?.id

    /** The app's start on the selected event's timeline, its event shown. */
    private fun startOnTimeline() {
        activity = startedMainActivity()
        // waitFor's result is forced with !!, so a timeline that never becomes the primary
        // navigation fragment fails the test here.
        val timeline = waitFor { host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        // The event's name in the toolbar shows that the event has loaded before any button is
        // tapped.
        idleUntil { timeline.binding.eventName.text == "City Run" }
    }

    /** Back on the timeline, taps its [button]; [screen] shows. */
    private fun open(button: Int, screen: Int) {
        // Passing false pops everything above the timeline but keeps it, so open can be called
        // again from a sheet that an earlier open showed.
        host.navController.popBackStack(R.id.timelineFragment, false)
        // Requiring exactly one child fragment waits until the popped sheet is removed, so the tap
        // reaches the timeline alone.
        val timeline = waitFor { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.takeIf { host.childFragmentManager.fragments.size == 1 } }!!
        timeline.requireView().findViewById<View>(button).performClick()
        // Waiting first and then asserting lets a timeout report the expected and actual
        // destination ids.
        idleUntil { destination == screen }
        assertEquals(screen, destination)
    }

    /** Whether the screen on top comes to show [text]. */
    private fun shows(text: String) = waitFor { AppScreen.texts(shown()).takeIf { text in it } } != null

    /** The view of the screen on top (a sheet or a page), its lists laid out. */
    private fun shown(): View {
        // Sheets are dialog destinations and pages are fragment destinations; both carry the class
        // name used to find the live fragment. Any other destination type fails the cast.
        val name = when (val screen = host.navController.currentDestination) {
            is FragmentNavigator.Destination -> screen.className
            else -> (screen as DialogFragmentNavigator.Destination).className
        }
        // lastOrNull picks the newest fragment of that class, which is the one on top.
        return waitFor { host.childFragmentManager.fragments.lastOrNull { it.javaClass.name == name }?.view }!!.apply { layOut(this) }
    }

    /**
     * A measure spec of 0 is UNSPECIFIED; laying out in a 1000 by 2000 box makes each RecyclerView
     * bind the rows that fit. Nested lists are reached by the recursion.
     */
    private fun layOut(view: View) {
        if (view is RecyclerView) { view.measure(0, 0); view.layout(0, 0, 1000, 2000) }
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one exactly; returns
     * null when none matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Program lists the event's races; a race tapped opens its timetable. */
    @Test fun programListsTheRacesAndARaceOpensItsTimetable() {
        // Races are keyed by event id; timetables below are keyed by the (event, race) pair 1 to
        // 3.
        server.races[1L] = listOf(mapOf("id" to 3, "name" to "10K"))
        server.timetables[1L to 3L] = listOf(mapOf("id" to 1, "time" to "2026-06-01T10:00:00Z", "title" to "Start wave 1"))
        startOnTimeline()
        open(R.id.button_program, R.id.programBottomSheetFragment)
        // The matched text view may not take clicks, so the tap goes to the nearest view in its
        // parent chain (itself included) that has a click listener; first throws if there is none.
        waitFor { shown().withText("10K") }!!.let { row -> generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        idleUntil { destination == R.id.timetableFragment }
        assertTrue(shows("Start wave 1"))
    }

    /** A race in the program opens its shortcut card. */
    @Test fun aRaceInTheProgramOpensItsShortcutCard() {
        server.races[1L] = listOf(mapOf("id" to 3, "name" to "10K"))
        server.raceShortcuts[1L to 3L] = mapOf("id" to 9, "name" to "10K start", "subtitle" to "Wave 1", "description" to "Bring your chip")
        startOnTimeline()
        open(R.id.button_program, R.id.programBottomSheetFragment)
        // The race's card is found by its label from the app's resources rather than by the race's
        // name.
        waitFor { shown().withText(activity.getString(R.string.program_race_card)) }!!.performClick()
        idleUntil { destination == R.id.shortcutDetailBottomSheetFragment }
        assertTrue(shows("Bring your chip"))
    }

    /** Notifications list the event's; official results open the rankings on the first race's; the race picker shows another race's. */
    @Test fun notificationsListTheEventsAndOfficialResultsOpenTheRankings() {
        // The notification's race_id 3 matches neither served race, yet the rankings open on
        // Marathon's list, the first race, as the Ann Lee check shows.
        server.notifications[1L] = listOf(mapOf("type" to "official_results", "id" to 1, "title" to "Results are in", "race_id" to 3))
        server.races[1L] = listOf(mapOf("id" to 31, "name" to "Marathon"), mapOf("id" to 32, "name" to "Trail 12K"))
        // Each ranking points to its race by race_id; its page is served under the (event,
        // ranking) pair.
        server.rankings += listOf(mapOf("id" to 41, "name" to "Marathon men", "race_id" to 31), mapOf("id" to 42, "name" to "Trail men", "race_id" to 32))
        server.rankingPages[1L to 41L] = mapOf("participants" to listOf(mapOf("id" to 5, "name" to "Ann Lee")))
        server.rankingPages[1L to 42L] = mapOf("participants" to listOf(mapOf("id" to 6, "name" to "Bo Berg")))
        startOnTimeline()
        open(R.id.button_notifications, R.id.notificationsFragment)
        assertTrue(shows("Results are in"))
        var row = shown().withText("Results are in")!!
        // Climbs until a view with a click listener is found; a parent that is not a View throws.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idleUntil { destination == R.id.rankingListFragment }
        assertEquals(R.id.rankingListFragment, destination)
        // The rankings screen is opened with a rankingId argument of -1.
        assertEquals(-1L, host.navController.currentBackStackEntry!!.arguments!!.getLong("rankingId"))
        assertTrue(shows("1. Ann Lee"))
        shown().findViewById<View>(R.id.button_race).performClick()
        idleUntil { destination == R.id.raceListBottomSheetFragment }
        // Picking Trail 12K moves to its ranking, 42, whose page lists Bo Berg, shown with the
        // rank prefix "1. ".
        waitFor { shown().withText("Trail 12K") }!!.let { row -> generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        idleUntil { destination == R.id.rankingListFragment }
        assertTrue(shows("1. Bo Berg"))
    }

    /** Contact shows the event's contact info; the FAQ sheet its spinner (it loads nothing). */
    @Test fun contactAndFaqSheetsOpen() {
        server.contacts[1L] = mapOf("id" to 1, "description" to "Race office", "address" to mapOf("city" to "Amsterdam"))
        startOnTimeline()
        open(R.id.button_contact, R.id.contactBottomSheetFragment)
        assertTrue(shows("Race office"))
        // The second open pops the contact sheet before tapping the FAQ button.
        open(R.id.button_faq, R.id.faqArticleBottomSheetFragment)
        // isShown holds only if the indicator and every ancestor are visible.
        assertTrue(shown().findViewById<View>(R.id.progress_indicator).isShown)
    }

    /** The route map holds the event's race; the weather sheets show the forecast of the event's day and the alerts at its place. */
    @Test fun routeMapAndWeatherSheetsOpen() {
        server.races[1L] = listOf(mapOf("id" to 3, "name" to "10K"))
        // Midnight of the event's day in the system zone, written with its offset, so the forecast
        // falls on that day in the zone the test runs in.
        val start = day.atStartOfDay(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        server.weatherDays[place] = listOf(mapOf("forecastStart" to start, "conditionCode" to "CLEAR", "temperatureMax" to 9.0, "temperatureMin" to 1.0, "precipitationChance" to 0.1))
        // An expiry in 2099 keeps the alert unexpired on any run date.
        server.weatherAlerts[place] = listOf(mapOf("id" to 4, "description" to "Strong wind", "source" to "Met Office", "expireTime" to "2099-01-02T18:00+01:00"))
        startOnTimeline()
        open(R.id.button_route, R.id.routeMapFragment)
        assertTrue(shows("10K"))
        open(R.id.button_weather, R.id.weatherForecastBottomSheet)
        // Traced from the served day: the ISO date, max 9.0 shown as 9°, min 1.0 as 1°,
        // precipitation chance 0.1 as 10%.
        assertTrue(shows("$day: 9° / 1°, 10% precipitation"))
        open(R.id.button_weather_alerts, R.id.weatherAlertDetailBottomSheet)
        assertTrue(shows("Strong wind"))
    }

    /** With the route and weather features off, their entries are gone. */
    @Test fun routeAndWeatherEntriesFollowTheirFeatures() {
        // Only PROFILE and LIVE_TRACKING are enabled; the route, weather and weather-alert buttons
        // are expected gone, while program stays visible.
        PreferenceStore.defaultPreferences.edit().putString("enabled_features", "PROFILE;LIVE_TRACKING").apply()
        startOnTimeline()
        val view = (host.childFragmentManager.primaryNavigationFragment as TimelineFragment).requireView()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.button_route, R.id.button_weather, R.id.button_weather_alerts, R.id.button_program).map { view.findViewById<View>(it).visibility })
    }
}
