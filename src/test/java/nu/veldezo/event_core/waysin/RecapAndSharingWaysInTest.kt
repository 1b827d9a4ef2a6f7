package nu.veldezo.event_core.waysin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.plus.race_recap.RaceRecapStatusFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.tap
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The race recap, the share result screen, the tracking intro and the notifications' rows, each reached by clicks. */
@RunWith(RobolectricTestRunner::class)
class RecapAndSharingWaysInTest {
    private val server = ApiServer().apply {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        events[7L] = mapOf("id" to 7L, "name" to "City Marathon", "trackingTitle" to "Follow live", "trackingText" to "See every runner.")
        listOf(11L to "Ann Runner" to "0:41:10", 12L to "Bo Walker" to "0:45:02").forEach { (idName, result) ->
            participantsById[idName.first] = mapOf("id" to idName.first, "name" to idName.second, "state" to "AFTER", "isFinished" to true, "result" to result)
        }
        timelines[7L] = participantsById.values.map { mapOf("type" to "participant_finished", "title" to "${it["name"]} finished", "participant" to it) }
        PreferenceStore.setSelectedEventId(7L)
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
    }
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination?.id

    @After fun stop() = server.stop()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Clicks the view that shows [text] (or its clickable parent) once it shows. */
    private fun click(text: String) {
        var view = waitFor { activity.window.decorView.withText(text) } ?: error("no $text in ${AppScreen.texts(activity.window.decorView)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The timeline's row of [name] opens the participant sheet, which shows once loaded. */
    private fun openSheet(name: String): ParticipantDetailBottomSheetFragment {
        click("$name finished")
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().firstOrNull() }!!
        idleUntil { sheet.binding.name.text == name }
        return sheet
    }


    /** The recap of [name], opened from its timeline row's sheet: the texts it shows once its participant is in. */
    private fun recapOf(name: String): List<String> {
        tap(openSheet(name).binding.extraComposeView, "Race recap")
        val recap = waitFor { host.childFragmentManager.primaryNavigationFragment as? RaceRecapStatusFragment }!!
        idleUntil { (recap.viewModel.stateFlow.value as dranetro.RaceRecapStatusUiState).participant != null }
        // Composed anew on the loaded state (recomposition needs frames this host may not run)
        return (recap.requireView() as ComposeView).apply { disposeComposition(); createComposition() }.let(AppScreen::texts)
    }

    /** With Tracx+ (the test's own subscription), each participant's recap shows that participant's race. */
    @Test fun theRecapsOfTwoParticipantsDiffer() {
        server.subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        // A profile through the intro, so the timeline's later visit does not open it.
        server.profiles["Bearer abc"] = mapOf("id" to 1, "event_settings" to mapOf("onboarded" to "Second"))
        activity = startedMainActivity()
        val ann = recapOf("Ann Runner")
        assertTrue(ann.containsAll(listOf("Ann Runner", "0:41:10")))
        // The recap's Close: back to the timeline (the sheet closed as the recap opened)
        tap(host.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView, activity.getString(R.string.tracxplus_close))
        idleUntil { destination == R.id.timelineFragment }
        val bo = recapOf("Bo Walker")
        assertTrue(bo.containsAll(listOf("Bo Walker", "0:45:02")))
        assertFalse("Ann Runner" in bo)
    }

    /** The user's own participant's sheet leads to the share result screen. */
    @Test fun theOwnParticipantsSheetOpensTheShareResult() {
        server.profiles["Bearer abc"] = mapOf("id" to 1, "participant" to mapOf("id" to 11))
        activity = startedMainActivity()
        tap(openSheet("Ann Runner").binding.detailsComposeView, activity.getString(R.string.share_result_chooser_title))
        idleUntil { destination == R.id.shareResultFragment }
        assertEquals(R.id.shareResultFragment, destination)
    }

    /** The first visit of the event's tracking map shows its tracking intro; closed, the map stays. */
    @Test fun liveTrackingShowsTheTrackingIntroOnce() {
        activity = startedMainActivity()
        waitFor { activity.findViewById<View>(R.id.live_tracking)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        idleUntil { destination == R.id.imageOverlayFragment }
        assertEquals(R.id.imageOverlayFragment, destination)
        val overlay = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        idleUntil { "Follow live" in AppScreen.texts(overlay) }
        assertEquals(listOf(activity.getString(R.string.image_overlay_tracking), "Follow live", "See every runner."), AppScreen.texts(overlay))
        overlay.findViewById<View>(R.id.close_button).performClick()
        ShadowLooper.idleMainLooper()
        idleUntil { destination == R.id.trackingMapFragment }
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.trackingMapFragment, destination)
    }

    /** An article notification opens its article sheet, a results notification the ranking list. */
    @Test fun articleAndResultsNotificationsOpenTheirScreens() {
        server.notifications[7L] = listOf(mapOf("type" to "official_results", "id" to 1, "title" to "Official results", "race_id" to 3),
            mapOf("type" to "article", "id" to 2, "title" to "Race report", "article_id" to 4))
        activity = startedMainActivity()
        idleUntil { destination == R.id.timelineFragment }
        // the timeline's notifications header leads here (the timeline's own issue joins it)
        host.navController.navigate(R.id.notificationsFragment)
        click("Race report")
        idleUntil { destination == R.id.articleBottomSheetFragment }
        assertEquals(4L, host.navController.currentBackStackEntry!!.arguments!!.getLong("articleId"))
        host.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single().requireDialog().onBackPressed()
        idleUntil { destination == R.id.notificationsFragment }
        click("Official results")
        idleUntil { destination == R.id.rankingListFragment }
        assertEquals(R.id.rankingListFragment, destination)
    }
}
