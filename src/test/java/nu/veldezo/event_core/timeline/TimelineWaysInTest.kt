/*
 * Robolectric tests that start MainActivity on event 1's timeline, with event 2 also served, and
 * follow each way off it. Those ways are the header's event list, change event, chat, live
 * tracking, article rows, selfie, section headers, sign-up and the laps row. The field initializer
 * seeds the server, stores its address, selects event 1 and clears SessionInfo.event.
 * startOnTimeline waits for a given text so that rows are bound. Tests then tap views, or Compose
 * nodes through tap's walk of the semantics trees, and check the navigation destination with its
 * arguments, or the activity started, through Robolectric's shadow.
 */
package nu.veldezo.event_core.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.featured.SelfieViewHolder
import app.prefs.PreferenceStore
import app.session.SessionInfo
import java.time.LocalDate
import kotlinx.coroutines.Job
import com.thecloseapp.close.channel.sdk.ChannelMessagesActivity
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The timeline's ways in: its header, buttons and rows lead where the code says; the event shown is the one chosen. */
@RunWith(RobolectricTestRunner::class)
class TimelineWaysInTest {
    private val server = ApiServer().apply {
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${LocalDate.now().plusDays(3)}T09:00:00")
        events[2L] = mapOf("id" to 2L, "name" to "Trail Run", "startDate" to "${LocalDate.now().plusDays(4)}T09:00:00")
        timelines[1L] = listOf(mapOf("type" to "general", "title" to "Start moved"))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        PreferenceStore.setSelectedEventId(1L)
        SessionInfo.event.value = null
    }

    @After fun stopServer() = server.stop()

    private lateinit var activity: MainActivity
    /**
     * Resolved through activity, which startOnTimeline sets; reading it earlier throws.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination?.id

    /** The app's start on the selected event's timeline, once [text] shows on it. */
    private fun startOnTimeline(text: String): TimelineFragment {
        activity = startedMainActivity()
        val timeline = waitFor { host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        // Waiting for a text, not just the fragment, makes sure the timeline's data is bound.
        waitFor { AppScreen.texts(timeline.requireView()).takeIf { text in it } }!!
        return timeline
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the Compose node that shows [text] (or its clickable parent) in [view]. */
    private fun tap(view: View, text: String) {
        // Depth-first; carries the nearest node with a click action, counting the node itself, and
        // returns it when the node's text matches. A match with no clickable ancestor returns
        // null, and the search goes on.
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val here = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        // Collects every Compose root in the view tree; a non-group view with no root yields none.
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // The unmerged tree keeps each text node separate; firstNotNullOf throws when no clickable
        // node shows the text, and the click action is then invoked.
        roots(view).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }.config[SemanticsActions.OnClick].action!!()
    }

    /** The tapped event's name stays though the first event's answer, asked for by the new timeline before the switch, comes a second late. */
    @Test fun theHeaderListsTheEventsAndOneTappedOpensItsTimeline() {
        // Held as the app reads it (its Moshi, on the call's own thread): the stand-in answers one call at a time.
        var holding = false
        // The app's Moshi, kept so it can be restored at the end.
        val appMoshi = c2_2.moshi
        // The new Moshi's factory hands out the app Moshi's adapter for every type and wraps only
        // Event's.
        c2_2.moshi = Moshi.Builder().add(JsonAdapter.Factory { type, annotations, _ ->
            appMoshi.adapter<Any>(type, annotations).let { adapter -> if (type != Event::class.java) adapter else object : JsonAdapter<Any>() {
                // While holding is set, parsing event 1 sleeps a second on the reading thread, so
                // its answer arrives after event 2's.
                override fun fromJson(reader: JsonReader) = adapter.fromJson(reader).also { if (holding && (it as Event).id == 1L) Thread.sleep(1000) }
                override fun toJson(writer: JsonWriter, value: Any?) = adapter.toJson(writer, value)
            } }
        }).build()
        val timeline = startOnTimeline("Start moved")
        // Waits until the header holds both events, then scrolls to the last one so that Trail Run
        // is bound.
        timeline.binding.headerList.apply { waitFor { timeline.eventsAdapter.itemCount.takeIf { it == 2 } }; scrollToPosition(adapter!!.itemCount - 1) }
        val other = waitFor { timeline.binding.headerList.withText("Trail Run") }!!
        // Set only after the first timeline has loaded, so the app's start is not delayed.
        holding = true
        other.performClick()
        // The identity check waits for a new timeline fragment rather than the one already shown.
        val second = waitFor { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.takeIf { it !== timeline } }!!
        // Waits for every load of the second view model, the delayed one for event 1 included,
        // before reading the name.
        idleUntil { second.timelineViewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        assertEquals("Trail Run", second.binding.eventName.text)
        c2_2.moshi = appMoshi
    }

    /** Change event, another event: its name shows, also after a refresh; its failing timeline leaves none of the first's rows. */
    @Test fun switchingEventsShowsTheChosenEventWithoutTheOldRows() {
        val first = startOnTimeline("Start moved")
        // Change event returns to the overview, where Trail Run is then found and tapped.
        first.binding.changeEvent.performClick()
        var row = waitFor { activity.window.decorView.withText("Trail Run") }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val second = waitFor { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.takeIf { it !== first } }!!
        idleUntil { second.binding.eventName.text == "Trail Run" }
        // Event 2 has no timeline served, so this reload's timeline fails while its name must
        // stay.
        second.reload()
        idleUntil { second.timelineViewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        assertEquals("Trail Run", second.binding.eventName.text)
        // None of event 1's rows may remain on the new timeline.
        assertFalse("Start moved" in AppScreen.texts(second.requireView()))
    }

    @Test fun theChatButtonShowsForAnEventWithAChannelAndOpensIt() {
        // Adding to a Map returns a new map, which replaces event 1 before the app starts.
        server.events[1L] = server.events.getValue(1L) + ("closeChannelKey" to "city-run")
        val timeline = startOnTimeline("Start moved")
        // The chat button appears only once the event with its channel key has loaded.
        idleUntil { timeline.binding.chat.visibility == View.VISIBLE }
        timeline.binding.chat.performClick()
        // nextStartedActivity is the intent the activity started; its component must be the
        // channel messages activity.
        assertEquals(ChannelMessagesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun liveTrackingOpensTheMapOnTheRaceLastViewed() {
        // Stored before the start, so the timeline's live tracking reads race 4.
        PreferenceStore.setLastViewedRace(4L)
        val timeline = startOnTimeline("Start moved")
        timeline.binding.liveTracking.performClick()
        idleUntil { destination == R.id.trackingMapFragment }
        assertEquals(4L, host.navController.currentBackStackEntry!!.arguments!!.getLong("raceId"))
    }

    @Test fun featuredAndGeneralUpdatesOpenTheirArticles() {
        // The featured row carries article 8, the general row article 9.
        server.timelines[1L] = listOf(
            mapOf("type" to "featured", "title" to "Course record", "articleId" to 8L),
            mapOf("type" to "general", "title" to "Start moved", "articleId" to 9L),
        )
        val timeline = startOnTimeline("Course record")
        tap(timeline.binding.list, "Course record")
        idleUntil { destination == R.id.featuredArticleFragment }
        assertEquals(8L, host.navController.currentBackStackEntry!!.arguments!!.getLong("articleId"))
        host.navController.popBackStack()
        // The timeline's view is found again after the pop instead of reusing the first list view.
        tap(waitFor { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.view }!!, "Start moved")
        idleUntil { destination == R.id.generalArticleFragment }
        assertEquals(9L, host.navController.currentBackStackEntry!!.arguments!!.getLong("articleId"))
    }

    @Test fun aClickableSelfieOpensItsActions() {
        server.timelines[1L] = listOf(mapOf("type" to "general", "title" to "Start moved"), mapOf("type" to "selfie", "id" to 5L, "clickable" to true))
        val list = startOnTimeline("Start moved").binding.list
        // Waits until a bound row's holder is a SelfieViewHolder and clicks its item view.
        val selfie = waitFor { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is SelfieViewHolder } }!!
        selfie.itemView.performClick()
        idleUntil { destination == R.id.selfieActionBottomSheetFragment }
        assertEquals(5L, host.navController.currentBackStackEntry!!.arguments!!.getLong("selfieId"))
    }

    /** The section headers' "See all": the sponsors' to the sponsor list, the shortcuts' to the shortcut list. */
    @Test fun sectionHeadersOpenTheirLists() {
        // Shortcuts are served apart from the timeline, which here holds one sponsors update.
        server.timelineShortcuts[1L] = listOf(mapOf("id" to 3L, "title" to "Parking"))
        server.timelines[1L] = listOf(mapOf("type" to "sponsors", "items" to listOf(mapOf("identifier" to "s1", "name" to "Bank"))))
        // Waiting for the shortcuts section title makes sure both sections are built.
        val timeline = startOnTimeline(RuntimeEnvironment.getApplication().getString(R.string.timeline_shortcuts))
        /** The header's "See all", the list scrolled to it. */
        fun seeAll(header: UpdateHeaderType): View {
            val list = timeline.binding.list
            // Finds the header's entry in the adapter's current list, waiting until it is present.
            val position = waitFor { timeline.timelineAdapter.currentList.indexOf(header).takeIf { it >= 0 } }!!
            // A holder exists only for bound positions, so the list is scrolled to the header
            // first.
            list.scrollToPosition(position)
            return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.action) }!!
        }
        seeAll(UpdateHeaderType.SPONSORS).performClick()
        idleUntil { destination == R.id.sponsorListBottomSheetFragment }
        assertEquals(R.id.sponsorListBottomSheetFragment, destination)
        // Back on the timeline before the shortcuts header is looked up.
        host.navController.popBackStack()
        idleUntil { destination == R.id.timelineFragment }
        seeAll(UpdateHeaderType.SHORTCUTS).performClick()
        idleUntil { destination == R.id.shortcutListFragment }
        assertEquals(R.id.shortcutListFragment, destination)
    }

    /** Signed out, the timeline offers the sign-up for updates, which opens the event's chat. */
    @Test fun theSignUpRowOpensTheChat() {
        // The sign-up row's text, from resources, is both waited for and tapped.
        val timeline = startOnTimeline(RuntimeEnvironment.getApplication().getString(R.string.timeline_sign_up))
        tap(timeline.binding.list, RuntimeEnvironment.getApplication().getString(R.string.timeline_sign_up))
        assertEquals(ChannelMessagesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Followed participants give the laps row, whose "Unlock Tracx+" opens the subscription. */
    @Test fun theLapsRowUnlocksTracxPlus() {
        val timeline = startOnTimeline("Start moved")
        // A participant selected through the view model's repository makes the laps row appear.
        timeline.timelineViewModel.participantsRepository.select(Participant(id = 11L, name = "Ann"))
        val unlock = RuntimeEnvironment.getApplication().getString(R.string.timeline_unlock_plus)
        waitFor { AppScreen.texts(timeline.requireView()).takeIf { unlock in it } }!!
        tap(timeline.binding.list, unlock)
        idleUntil { destination == R.id.tracxPlusSubscribeFragment }
        assertEquals(R.id.tracxPlusSubscribeFragment, destination)
    }
}
