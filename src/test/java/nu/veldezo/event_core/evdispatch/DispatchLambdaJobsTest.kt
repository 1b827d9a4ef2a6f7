/*
 * Drives two flows against a local API server that knows event 7: removing a selfie from the
 * event's timeline through its actions sheet, and picking a race from the ranking screen's race
 * list. Each test waits on UI or view-model state instead of fixed delays, and the server is
 * stopped after every test.
 */
package nu.veldezo.event_core.evdispatch

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.model.SignUpUpdate
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaJobsTest {
    private val server = ApiServer().apply {
        events[7L] = mapOf("id" to 7L, "name" to "City Run")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    private fun host() = startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** A selfie removed in its actions sheet leaves the timeline's rows; the others stay. */
    @Test fun aRemovedSelfieLeavesTheTimeline() {
        // Two timeline entries from the server give three items: the sign-up update row, the
        // general entry and the selfie, as the later size checks show.
        server.timelines[7L] = listOf(mapOf("type" to "general", "title" to "Start moved"), mapOf("type" to "selfie", "id" to 5L))
        // The event is selected before the activity starts, so the timeline opens already on event
        // 7.
        PreferenceStore.setSelectedEventId(7L)
        val host = host()
        val timeline = waitFor { host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        val items = { timeline.timelineViewModel.timelineItems.value }
        idleUntil { items()?.size == 3 }
        host.navController.navigate(R.id.selfieActionBottomSheetFragment, bundleOf("selfieId" to 5L))
        // The sheet is the nav host's last child fragment; waitFor retries until its view has the
        // remove button.
        waitFor { host.childFragmentManager.fragments.last().view?.findViewById<View>(R.id.remove_button) }!!.performClick()
        idleUntil { items()?.size == 2 }
        assertEquals(listOf(SignUpUpdate, ListUpdate.General("Start moved")), items())
    }

    /** The race picked from a ranking is selected and kept as the last viewed ranking race. */
    @Test fun theRacePickedForTheRankingsIsSelectedAndKept() {
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K"), mapOf("id" to 4, "name" to "Half"))
        val host = host()
        PreferenceStore.setSelectedEventId(7L)
        host.navController.navigate(R.id.rankingListFragment)
        val ranking = waitFor { host.childFragmentManager.primaryNavigationFragment as? RankingListFragment }!!
        ranking.binding.buttonRace.performClick()
        val list = waitFor { host.childFragmentManager.fragments.last().view?.findViewById<RecyclerView>(R.id.list_events) }!!
        // The RecyclerView is measured and laid out by hand, so both rows exist as child views
        // before one is clicked; child 1 is the race with id 4.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 && list.run { measure(0, 0); layout(0, 0, 1000, 2000); childCount == 2 } }
        list.getChildAt(1).performClick()
        idleUntil { ranking.viewModel.selectedRaceId != null }
        assertEquals(4L, ranking.viewModel.selectedRaceId)
        // The default of -1 tells an absent preference apart from a stored race id.
        assertEquals(4L, PreferenceStore.defaultPreferences.getLong("last_viewed_ranking_race", -1L))
    }
}
