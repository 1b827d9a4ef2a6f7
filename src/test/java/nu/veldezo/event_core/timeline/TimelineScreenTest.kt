/*
 * Robolectric tests of the app's start and the timeline screen, against an ApiServer seeded with
 * event 1 and two general updates. The server starts in the field initializer and its address is
 * stored as the API base URL. Without a selected event the app opens on the events overview; with
 * one selected, it opens on that event's timeline. The screen extension reads the nav host's
 * primary navigation fragment. timelineTexts waits for the last served item so that every row is
 * bound before the texts are read.
 */
package nu.veldezo.event_core.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.featured.SponsorsViewHolder
import app.prefs.PreferenceStore
import coil3.result
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TimelineScreenTest {
    private val server = ApiServer().apply {
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${LocalDate.now().plusDays(3)}T09:00:00")
        timelines[1L] = listOf(mapOf("type" to "general", "title" to "Start moved"), mapOf("type" to "general", "title" to "Bag drop open"))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    /**
     * Null while the nav host has no primary navigation fragment.
     */
    private val MainActivity.screen: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search for the first TextView with exactly this text; null when none matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The timeline that shows once its items are in: they, and the event's name in its toolbar. */
    private fun MainActivity.timelineTexts(): List<String> {
        val timeline = waitFor { screen as? TimelineFragment }!!
        // Waits for the last served item rather than the first, so both items and the toolbar name
        // are in the returned texts.
        return waitFor { AppScreen.texts(timeline.requireView()).takeIf { "Bag drop open" in it } }!!
    }

    /** An event picked in the overview opens its timeline with its items and becomes the selected event. */
    @Test fun pickingAnEventOpensItsTimelineWithItsItems() {
        val activity = startedMainActivity()
        // The overview's rows are searched through the whole window, since the overview fragment
        // is not held here.
        var row = waitFor { activity.window.decorView.withText("City Run") }!!
        // Climbs to the nearest ancestor with a click listener; a non-View parent throws.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(activity.timelineTexts().containsAll(listOf("City Run", "Start moved", "Bag drop open")))
        // Picking the event stores it as the selected event in preferences.
        assertEquals(1L, PreferenceStore.getSelectedEventId())
    }

    /** With an event selected the app opens on its timeline; "change event" goes back to the overview. */
    @Test fun theSelectedEventOpensOnItsTimelineAndChangeEventLeavesIt() {
        PreferenceStore.setSelectedEventId(1L)
        val activity = startedMainActivity()
        assertTrue(activity.timelineTexts().containsAll(listOf("City Run", "Start moved")))
        // After the click, the overview must become the primary navigation fragment again.
        activity.findViewById<View>(R.id.change_event).performClick()
        assertTrue(waitFor { activity.screen as? EventsOverviewFragment } != null)
    }

    /** A sponsors update without sponsors binds as an empty row; the timeline shows the items after it. */
    @Test fun anEmptySponsorsUpdateLeavesTheTimelineShowing() {
        // A sponsors update with an empty items list, placed before a general item that must still
        // show.
        server.timelines[1L] = listOf(mapOf("type" to "sponsors", "items" to emptyList<Any>()), mapOf("type" to "general", "title" to "Start moved"))
        PreferenceStore.setSelectedEventId(1L)
        val activity = startedMainActivity()
        // The general item's text appearing is enough; the sponsors row itself is not inspected.
        assertTrue(waitFor { (activity.screen as? TimelineFragment)?.view?.let { AppScreen.texts(it) }?.takeIf { "Start moved" in it } } != null)
    }

    /** A row of sponsors asks for each one's logo. */
    @Test fun aSponsorsRowLoadsTheLogos() {
        // Two sponsors, each with a relative logo path built from its name.
        server.timelines[1L] = listOf(mapOf("type" to "sponsors", "items" to listOf("Bank", "Bakery").map { mapOf("identifier" to it, "name" to it, "imageUrl" to "/logos/$it.png") }))
        PreferenceStore.setSelectedEventId(1L)
        val activity = startedMainActivity()
        val list = waitFor { activity.screen as? TimelineFragment }!!.binding.list
        // Reads the bound children's view holders and waits until one is a SponsorsViewHolder.
        val row = waitFor { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is SponsorsViewHolder } } as SponsorsViewHolder
        // Coil's result extension gives the image view's last request; its data must be the first
        // sponsor's path exactly as served.
        assertEquals("/logos/Bank.png", waitFor { row.binding.list.getChildAt(0)?.findViewById<ImageView>(R.id.image)?.result }?.request?.data)
    }
}
