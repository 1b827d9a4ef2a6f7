/*
 * Robolectric tests cover the subscription-gated screens (race recap, compare, race replay and
 * compare-with), each reached through nav_main on a MainActivity that starts lazily. open() stores
 * the server URL, selected event 7 and a token, and only then touches host; that first access
 * creates the activity, so the preferences are in place before it reads them. Some screens are
 * built with Compose, and tap() walks the semantics tree under the view's Compose root to fire the
 * click action of the node showing a given text. Tests without a subscription expect a redirect to
 * the subscribe offer, while tests with one add a server.subscriptions entry under the token's
 * key.
 */
package nu.veldezo.event_core.plus

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import compare.CompareViewModel
import comparewith.CompareWithViewModel
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.AppScreen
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
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class TracxPlusScreensTest {
    private val server = ApiServer()
    /**
     * The activity is created lazily, on the first access to host, which comes after open() has
     * written the preferences.
     */
    private val activity by lazy { nu.veldezo.event_core.startedMainActivity() }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination?.id

    @After fun stop() = server.stop()

    private fun open(id: Int, args: android.os.Bundle? = null) {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        // The token value "abc" matches the "Bearer abc" key that the tests use for
        // server.subscriptions.
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(id, args)
        ShadowLooper.idleMainLooper()
    }


    private fun view(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Taps the Compose node that shows [text] (or its clickable parent). */
    private fun tap(text: String) {
        // The search is depth-first, and here is the nearest node at or above the current one that
        // has an OnClick action, so text inside a clickable parent returns that parent; the result
        // is null if no node shows the text, and the !! below then fails.
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val here = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            // A node's Text property is a list, and any entry matching exactly counts as a hit.
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        val root = view().findViewRoot()
        // The unmerged tree is searched so that text nodes merged into a clickable parent are
        // still visible.
        find(root.semanticsOwner.unmergedRootSemanticsNode, null)!!.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun View.findViewRoot(): ViewRootForTest {
        if (this is ViewRootForTest) return this
        // Children are searched depth-first; a leaf that is not a ViewGroup throws on the cast,
        // runCatching turns that into null, and firstNotNullOf throws if no child leads to a root.
        return (this as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findViewRoot() }.getOrNull() } }
    }

    /** Without Tracx+ the race recap hands on to the subscribe offer, whose "Learn more" opens the explanation. */
    @Test fun recapWithoutTracxPlusShowsTheOffer() {
        open(R.id.raceRecapStatusFragment, bundleOf("participantId" to 11L))
        // The recap screen forwards to the subscribe offer when there is no subscription, so the
        // test waits for that destination.
        idleUntil { destination == R.id.tracxPlusSubscribeFragment }
        assertEquals(R.id.tracxPlusSubscribeFragment, destination)
        assertTrue(activity.getString(R.string.tracxplus_get) in AppScreen.texts(view()))
        tap(activity.getString(R.string.tracxplus_learn_more))
        assertEquals(R.id.learn_more, destination)
    }

    /** An account without Tracx+ that opens compare is shown the subscribe offer instead. */
    @Test fun compareWithoutTracxPlusShowsTheOffer() {
        open(R.id.compare_graph, bundleOf("participantId" to 11L, "otherId" to 12L))
        idleUntil { destination == R.id.tracxPlusSubscribeFragment }
        assertEquals(R.id.tracxPlusSubscribeFragment, destination)
    }

    /** With Tracx+ bought (the test's own purchase), compare shows both participants. */
    @Test fun compareWithTracxPlusShowsBothParticipants() {
        // The subscription's "eventIds" include 7, the event that open() selects.
        server.subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        server.participantsById[11L] = mapOf("id" to 11, "name" to "Ann Runner", "result" to "0:41:10")
        server.participantsById[12L] = mapOf("id" to 12, "name" to "Bo Walker", "result" to "0:45:02")
        open(R.id.compare_graph, bundleOf("participantId" to 11L, "otherId" to 12L))
        // ViewModelProvider with the compare fragment as owner returns the same CompareViewModel
        // instance that the fragment uses.
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[CompareViewModel::class.java]
        // The second participant is the one the test waits for before composing again.
        idleUntil { viewModel.other.value != null }
        // Composed anew on the loaded participants (recomposition needs frames this host may not run)
        view().findViewById<ComposeView>(R.id.compose).apply { disposeComposition(); createComposition() }
        assertEquals(R.id.compareFragment, destination)
        assertTrue(AppScreen.texts(view()).containsAll(listOf("Ann Runner", "0:41:10", "Bo Walker", "0:45:02")))
    }

    /** The race replay lists the participant's passings; its header leads on to compare. */
    @Test fun raceReplayListsItsPassings() {
        server.subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        server.replays[7L to 11L] = listOf(mapOf("id" to 1, "name" to "5 km", "time" to "0:24:31"), mapOf("id" to 2, "name" to "Finish", "time" to "0:41:10"))
        open(R.id.raceReplayFragment, bundleOf("userId" to 11L))
        val list = view().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // The list must hold more than two items: the row with the compare button plus the two
        // passings.
        idleUntil { (list.adapter?.itemCount ?: 0) > 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The first two texts, which come before the passings, are dropped.
        assertEquals(listOf("5 km", "0:24:31", "Finish", "0:41:10"), AppScreen.texts(list).drop(2))
        // Child 0 is the header row, which holds the compare button.
        list.getChildAt(0).findViewById<View>(R.id.compare_button).performClick()
        assertEquals(R.id.compareFragment, destination)
    }

    /** "Compare with" finds the event's other participants whose name holds the query. */
    @Test fun compareWithSearchesByName() {
        // Event participants are keyed by event id and participant id, and all three are placed in
        // event 7.
        listOf(11L to "Ann Runner", 12L to "Bo Walker", 13L to "Cy Biker").forEach { (id, name) -> server.eventParticipants[7L to id] = mapOf("id" to id, "name" to name) }
        server.subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        open(R.id.compare_graph, bundleOf("participantId" to 11L))
        // Compare-with is opened from inside the compare graph, with the same participant id.
        host.navController.navigate(R.id.compareWithFragment, bundleOf("participantId" to 11L))
        ShadowLooper.idleMainLooper()
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[CompareWithViewModel::class.java]
        // the list before a query, then the query's
        idleUntil { viewModel.items.value.isNotEmpty() }
        // The query "WAL" appears in only one of the three names, and in a different case, so the
        // single result depends on a case-insensitive match.
        viewModel.search("WAL")
        idleUntil { viewModel.items.value.size == 1 }
        assertEquals(listOf("Bo Walker"), viewModel.items.value.map { it.name })
    }
}
