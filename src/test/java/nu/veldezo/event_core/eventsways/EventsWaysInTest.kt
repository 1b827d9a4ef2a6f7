/*
 * Walks the ways into the event screens from MainActivity, against a local server holding four
 * events in three countries. These are the overview's country row, its sign-up row, the events
 * list with its filter sheet and map, saved events, and an event's timeline leading to explore.
 * Helper extensions find the current nav destination or sheet, force RecyclerView layout so that
 * rows exist as views, and search view trees by text. Every step polls with waitFor or idleUntil
 * until the UI shows the expected state.
 */
package nu.veldezo.event_core.eventsways

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.maps.model.Marker
import holders.ActionRetryHandler
import java.lang.reflect.Proxy
import java.time.LocalDate
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signup.SignUpItem

@RunWith(RobolectricTestRunner::class)
class EventsWaysInTest {
    /**
     * Every event starts three days from today, so none is in the past on the day the test runs.
     */
    private val soon = "${LocalDate.now().plusDays(3)}T09:00:00"

    private val server = ApiServer().apply {
        // City Run is the only event with coordinates, which the map test relies on when it picks
        // the first event with a latitude.
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to soon, "sports" to listOf("RUNNING"),
            "country" to mapOf("code" to "SE"), "latitude" to 59.3, "longitude" to 18.1)
        // Worked counts for the country row: Norway has events 2 and 3, Sweden has event 1 and
        // Finland has event 4, hence 2 events and 1 event.
        events[2L] = mapOf("id" to 2L, "name" to "Lake Swim", "startDate" to soon, "sports" to listOf("SWIMMING"), "country" to mapOf("code" to "NO"))
        events[3L] = mapOf("id" to 3L, "name" to "Fjord Ride", "startDate" to soon, "sports" to listOf("CYCLING"), "country" to mapOf("code" to "NO"))
        events[4L] = mapOf("id" to 4L, "name" to "Hill Walk", "startDate" to soon, "sports" to listOf("RUNNING"), "country" to mapOf("code" to "FI"))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    /**
     * The nav host's primary navigation fragment, which is the current destination; it is null
     * while none is set.
     */
    private val MainActivity.screen: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** A sheet the nav host shows over the screen. */
    private inline fun <reified T : Fragment> MainActivity.sheet(): T? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /**
     * Waits for the overview to be the current screen and for its items to have loaded at least
     * once.
     */
    private val MainActivity.overview get() = waitFor { (screen as? EventsOverviewFragment)?.takeIf { it.viewModel.items.value != null } }!!

    /** The overview's holder at [position] once the list has scrolled there and laid it out. */
    private fun EventsOverviewFragment.holderAt(position: (List<Any>) -> Int): RecyclerView.ViewHolder = waitFor {
        val list = binding.recyclerView
        // The position is recomputed from the current items on each try, because the list may
        // change between attempts.
        list.scrollToPosition(position(viewModel.items.value!!))
        // Exact 1000 by 2000 specs give the list a real size to place rows in, which it lacks
        // without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position(viewModel.items.value!!))
    }!!

    /** The events list once it shows exactly [names]. */
    private fun MainActivity.eventsListShowing(vararg names: String): Boolean = waitFor {
        // Returns null, so that waitFor keeps trying, until the events list is the current screen.
        val view = (screen as? EventsListFragment)?.view ?: return@waitFor null
        val shown = AppScreen.texts(view.findViewById(R.id.list_events))
        // Compared as sets, so order and duplicate names do not matter.
        shown.takeIf { it.toSet() == names.toSet() }
    } != null

    private fun MainActivity.openEventsList(): MainActivity = apply {
        waitFor { findViewById<View>(R.id.button_all_events) }!!.performClick()
        // Confirms the list first shows all four events before later steps narrow it.
        assertTrue(eventsListShowing("City Run", "Lake Swim", "Fjord Ride", "Hill Walk"))
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        // Searches depth-first in child order, and the first matching TextView wins.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The countries row lists each country with its count (the layout's card found); a tapped country lists its events. */
    @Test fun theCountriesRowAndATappedCountry() {
        val activity = startedMainActivity()
        val overview = activity.overview
        // The country row is the last item that is itself a List, found by type rather than by a
        // fixed position.
        val row = overview.holderAt { items -> items.indexOfLast { it is List<*> } } as ActionRetryHandler
        val texts = AppScreen.texts(row.itemView)
        assertTrue(texts.containsAll(listOf("Norway", "2 events", "Sweden", "1 event", "Finland")))
        // Climbs from the label to the nearest view, itself included, that has a click listener,
        // and clicks that.
        row.itemView.withText("Norway")!!.let { var view = it; while (!view.hasOnClickListeners()) view = view.parent as View; view }.performClick()
        assertTrue(activity.eventsListShowing("Lake Swim", "Fjord Ride"))
    }

    /** Signed out, the overview ends with the sign-up row, whose button opens the sign-up; signed in there is none. */
    @Test fun theSignUpRowWhenSignedOut() {
        val activity = startedMainActivity()
        val overview = activity.overview
        // The sign-up item is located by its value in the items, and its row is a ComposeView.
        val composeView = overview.holderAt { it.indexOf(SignUpItem) }.itemView as ComposeView
        assertEquals(listOf("Sign up for updates"), waitFor { AppScreen.texts(composeView).takeIf { it.isNotEmpty() } })
        val time = SystemClock.uptimeMillis()
        val x = composeView.width / 2f
        val y = composeView.height / 2f
        // A synthetic down and then up at the view's centre, 50 ms apart, makes the tap.
        composeView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        composeView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Robolectric records started activities instead of launching them; the next one must be
        // the register screen.
        val started = waitFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(RegisterActivity::class.java.name, started.component!!.className)

        // Storing a token signs the user in for the refresh that follows, after which the sign-up
        // item must be gone.
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        overview.binding.swipeRefresh.isRefreshing = true
        overview.viewModel.refresh()
        idleUntil { overview.viewModel.isRefreshing.value == false }
        assertFalse(SignUpItem in overview.viewModel.items.value!!)
    }

    /** The events list's filter button opens the filter sheet; a sport checked and applied narrows the list to it. */
    @Test fun theFilterSheetFromTheEventsList() {
        val activity = startedMainActivity().openEventsList()
        activity.findViewById<View>(R.id.button_filter).performClick()
        val sheet = waitFor { activity.sheet<EventFilterBottomSheetFragment>() }!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        // Height 4000, so every sport row in the sheet is laid out before one is searched for by
        // its text.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.withText("RUNNING")!!.performClick()
        sheet.requireView().findViewById<View>(R.id.button_apply).performClick()
        // City Run and Hill Walk are the two RUNNING events.
        assertTrue(activity.eventsListShowing("City Run", "Hill Walk"))
    }

    /** The events list's map button opens the events map; the marker handler it registers opens the tapped event's sheet. */
    @Test fun theEventsMapAndAMarkersSheet() {
        val activity = startedMainActivity().openEventsList()
        activity.findViewById<View>(R.id.button_map).performClick()
        val map = waitFor { activity.screen as? EventsFilterMapFragment }!!
        val event = waitFor { map.viewModel.events.value?.firstOrNull { it.latitude != null } }!!
        assertEquals("City Run", event.name)
        // Under Robolectric the map never calls back: the handler the fragment registers with it is driven directly.
        assertTrue(map.onMarkerClick.onMarkerClick(markerOf(event)))
        val sheet = waitFor { activity.sheet<EventDetailBottomSheetFragment>() }!!
        assertEquals("City Run", waitFor { sheet.binding.title.text?.toString()?.takeIf { it.isNotEmpty() } })
        // The fragment remembers the tapped marker paired with its event.
        assertEquals(event, map.selectedMarker?.second)
    }

    /** The overview's saved-events button lists the events starred on it. */
    @Test fun savedEventsFromTheOverview() {
        // Map plus pair returns a new map, so the stored entry is replaced with a copy that adds
        // the favourite flag.
        server.events[2L] = server.events[2L]!! + ("is_favorite" to true)
        val activity = startedMainActivity()
        // Read only for its wait: the overview has loaded before the saved-events button is looked
        // up.
        activity.overview
        activity.findViewById<View>(R.id.button_saved_events).performClick()
        val saved = waitFor { activity.screen as? SavedEventsFragment }!!
        val list = saved.binding.listEvents
        val texts = waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            AppScreen.texts(list).takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Lake Swim"), texts)
    }

    /** An event picked in the overview opens its timeline, whose explore button shows the event's social links. */
    @Test fun exploreFromTheEventsTimeline() {
        server.contacts[1L] = mapOf("id" to 1L, "social_links" to listOf(mapOf("name" to "Instagram", "url" to "https://example.org/ig")))
        val activity = startedMainActivity()
        // Finds the overview row by its event name anywhere in the window, then climbs to the
        // nearest view with a click listener.
        var row = waitFor { activity.window.decorView.withText("City Run") }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val timeline = waitFor { activity.screen as? TimelineFragment }!!
        timeline.requireView().findViewById<View>(R.id.button_explore).performClick()
        val explore = waitFor { activity.screen as? ExploreFragment }!!
        val list = explore.binding.listSocialLinks
        val texts = waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            AppScreen.texts(list).takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Instagram"), texts)
    }

    /** A marker as the map would hand it to its click listener, tagged with [event]. */
    private fun markerOf(event: Any): Marker = Marker(Proxy.newProxyInstance(zzah::class.java.classLoader, arrayOf(zzah::class.java)) { _, method, _ ->
        when (method.returnType) {
            // Any proxy method returning an IObjectWrapper hands back the wrapped event, so a tag
            // read through the marker yields the event.
            IObjectWrapper::class.java -> ObjectWrapper.wrap(event)
            // Primitive returns get defaults, because a proxy returning null for a primitive
            // return type throws a NullPointerException.
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            Integer.TYPE -> 0
            else -> null
        }
    } as zzah)
}
