/*
 * Tests EventViewModel directly, plus one Compose test of a general update row. The view model is
 * built through Hilt's factory inside a bare fragment added to MainActivity. startServer seeds
 * event 7 with a general update and a clickable selfie, stores the server's address, selects event
 * 7 and clears SessionInfo.event. settle waits until no coroutine launched in the view model's
 * scope is active, so assertions read the state after loading has finished.
 */
package nu.veldezo.event_core.timeline

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import apiserver.ApiServer
import app.event.EventViewModel
import app.featured.GeneralContent
import app.featured.ListItemViewHolder
import app.prefs.PreferenceStore
import app.session.SessionInfo
import com.google.android.gms.internal.measurement.x1_2
import kotlinx.coroutines.Job
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class TimelineViewModelTest {
    /**
     * Started in startServer, not in the initializer, so each test gets a fresh server.
     */
    private val server = ApiServer()
    /** The host is the app's Hilt activity: the fragment's factory builds view models in its ViewModel component. */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Before fun startServer() {
        server.events[7L] = mapOf("id" to 7L, "name" to "City Marathon")
        server.timelines[7L] = listOf(mapOf("type" to "general", "title" to "Start moved"), mapOf("type" to "selfie", "clickable" to true))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        SessionInfo.event.value = null
    }

    @After fun stopServer() = server.stop()


    /** Until every loading step the view model launched has ended. */
    private fun EventViewModel.settle() = idleUntil { viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }

    /** The timeline's view model as its Hilt fragment gets it (Hilt's factory, x1_2.n). */
    private fun viewModel(): EventViewModel {
        // A plain fragment committed with commitNow, so it is attached before the factory reads
        // it.
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "timeline").commitNow()
        val factory = x1_2.n(fragment, fragment.defaultViewModelProviderFactory)
        // Each call adds a new fragment with its own store, so every call yields a new view model.
        return ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)[EventViewModel::class.java]
    }

    @Test fun theViewModelLoadsTheSelectedEventAndItsTimeline() {
        val viewModel = viewModel().apply { settle() }
        assertEquals(false, viewModel.loadingState.value)
        // The two served maps become a General item with the title and a Selfie with clickable
        // true, in order.
        assertEquals(listOf(ListUpdate.General("Start moved"), ListUpdate.Selfie(clickable = true)), viewModel.timelineItems.value)
        // SessionInfo.event was cleared in startServer, so its name shows that loading set it.
        assertEquals("City Marathon", SessionInfo.event.value?.name)
    }

    @Test fun aFailedLoadKeepsTheTimelineShown() {
        val viewModel = viewModel().apply { settle() }
        // With no timeline served for event 7, the refresh's load fails; the two items from the
        // first load must stay.
        server.timelines.remove(7L)
        viewModel.refresh()
        viewModel.settle()
        assertEquals(2, viewModel.timelineItems.value?.size)
    }

    @Test fun aGeneralUpdateShowsItsTextsAndTheReadLabelWhenAsked() {
        val row = ComposeView(activity)
        // A general update with a body and showLabel true, bound to a holder whose click action
        // does nothing.
        row.setContent(GeneralContent(ListUpdate.General("Bag drop", "Next to the finish.", showLabel = true), ListItemViewHolder(row) {}))
        activity.setContentView(LinearLayout(activity).apply { addView(row) })
        // Waits for the composition before reading the texts; the read label is expected as
        // "Read".
        idleUntil { "Bag drop" in AppScreen.texts(activity.window.decorView) }
        assertTrue(AppScreen.texts(activity.window.decorView).containsAll(listOf("Read", "Bag drop", "Next to the finish.")))
    }
}
