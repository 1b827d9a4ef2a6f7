/*
 * Exercises the events overview, search and ranking screens of the main activity against a local
 * API server seeded with two events. One event is three days ahead and the other nine days past.
 * Each test builds the activity and polls with waitFor until the expected texts or fragment
 * appear. It then drives the UI through clicks and text input, and checks what is shown and, for
 * favourites, what the server recorded. The screen extension reads the nav host's primary
 * navigation fragment, which tells each test which screen is current.
 */
package nu.veldezo.event_core.screens

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import nu.veldezo.event_core.waitFor

@RunWith(RobolectricTestRunner::class)
class EventsScreensTest {
    /**
     * The server is seeded and its base URL stored when the test class is built, before any
     * activity reads them on launch.
     */
    private val server = ApiServer().apply {
        // The dates are relative to today, so City Run stays upcoming and Lake Swim stays finished
        // whenever the test runs.
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${LocalDate.now().plusDays(3)}T09:00:00", "sports" to listOf("RUNNING"))
        events[2L] = mapOf("id" to 2L, "name" to "Lake Swim", "startDate" to "${LocalDate.now().minusDays(9)}T09:00:00", "sports" to listOf("SWIMMING"))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    private val MainActivity.screen: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** With no event selected the app opens on the overview, listing the stand-in's events by when they are held. */
    @Test fun theAppOpensOnTheEventsOverview() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // waitFor keeps retrying while the block returns null, and takeIf yields null until City
        // Run has loaded.
        val texts = waitFor { AppScreen.texts(activity.window.decorView).takeIf { "City Run" in it } }!!
        assertTrue(activity.screen is EventsOverviewFragment)
        assertTrue(texts.containsAll(listOf("Sports", "Running", "Swimming", "1 event", "Upcoming", "City Run", "Finished")))
    }

    /** The overview lists five countries until all are asked for; a star marks its event a favourite on the server. */
    @Test fun theOverviewsCountriesAndFavourites() {
        // Six more events, each with its own country code, give six countries, one more than the
        // overview shows at first.
        listOf("SE", "NO", "FI", "DK", "DE", "NL").forEachIndexed { i, code ->
            server.events[10L + i] = mapOf("id" to 10L + i, "name" to "Race $i", "country" to mapOf("code" to code))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val overview = waitFor { (activity.screen as? EventsOverviewFragment)?.takeIf { it.viewModel.items.value != null } }!!
        // The countries are read as the last list nested among the overview's items.
        fun countries() = overview.viewModel.items.value!!.filterIsInstance<List<*>>().last().size
        assertEquals(5, countries())
        overview.showAllCountries()
        assertEquals(6, countries())
        // The first favourite view found is clicked; the later check on event 1 expects it to be
        // City Run's star.
        waitFor { activity.findViewById<TextView>(R.id.favorite) }!!.performClick()
        // The text is polled until it turns to the filled star, then compared.
        assertEquals("★", waitFor { activity.findViewById<TextView>(R.id.favorite).text.takeIf { it == "★" } })
        assertEquals(true, server.events[1L]!!["is_favorite"])
    }

    /** The overview's search button opens the search; a query no event's name holds shows the empty state. */
    @Test fun aSearchThatMatchesNothingShowsTheEmptyState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.button_search) }!!.performClick()
        val search = waitFor { activity.screen as? SearchEventsFragment }!!
        search.binding.searchInput.setText("Run")
        // The first query has to show City Run before the second is typed, so the empty state is
        // seen replacing a real result.
        waitFor { "City Run".takeIf { it in AppScreen.texts(search.requireView()) } }!!
        search.binding.searchInput.setText("Marathon")
        // The wait ends once City Run has gone from the view; the empty state must then be visible
        // with its message.
        val texts = waitFor { AppScreen.texts(search.requireView()).takeIf { "City Run" !in it } }!!
        assertTrue(search.binding.emptyState.isVisible && "No events found" in texts)
    }

    /** A filter set on the ranking's filter screen narrows its page to the participants it lets through. */
    @Test fun aRankingPageWithAFilterApplied() {
        // Ranking pages are keyed by event id and ranking id, here 7 and 12, matching the selected
        // event and the navigation argument below.
        server.rankingPages[7L to 12L] = mapOf("participants" to listOf(
            mapOf("id" to 5, "name" to "Ann Lee", "gender" to "F"), mapOf("id" to 6, "name" to "Bo Berg", "gender" to "M")
        ))
        // A single text-input filter on gender should give the filter screen one input field,
        // which is found below by its id.
        server.rankingFilters += mapOf("key" to "gender", "type" to "TEXT_INPUT", "title" to "Gender")
        PreferenceStore.setSelectedEventId(7L)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until some screen is current before navigating with the nav controller.
        waitFor { activity.screen }
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(R.id.rankingListFragment, bundleOf("rankingId" to 12L))
        // Before filtering, both rows show; "2. Bo Berg" confirms that the second row rendered
        // with its rank.
        waitFor { (activity.screen as? RankingListFragment)?.takeIf { "2. Bo Berg" in AppScreen.texts(it.requireView()) } }!!
        activity.findViewById<View>(R.id.button_filter).performClick()
        val gender = waitFor { activity.findViewById<EditText>(R.id.input_field) }!!
        gender.setText("F")
        activity.findViewById<View>(R.id.button_apply).performClick()
        // The texts are joined into one string so any text containing Bo Berg counts; the wait
        // ends once none does.
        val texts = waitFor { (activity.screen as? RankingListFragment)?.let { AppScreen.texts(it.requireView()) }?.takeIf { "Bo Berg" !in it.joinToString() } }!!
        // With gender set to F, only Ann Lee remains, ranked 1, under a "Filtered" label.
        assertTrue(texts.containsAll(listOf("Filtered", "1. Ann Lee")))
    }
}
