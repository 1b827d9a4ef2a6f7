/*
 * Robolectric tests check that screens reached through numeric resource ids in the code show the
 * texts and destinations those ids refer to. The server field fills in an event that starts three
 * days from now and a profile, starts the server, and selects the event before any activity
 * starts; the server is stopped after each test. Both tests open MainActivity, wait until the
 * timeline is the primary fragment, and act from there.
 */
package nu.veldezo.event_core.pins

import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.event.settings.DispatchLambda
import app.prefs.PreferenceStore
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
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
import ui.TimelineCallback
import java.time.LocalDate

/** Numeric resource ids of the code resolve to the resources they stand for. */
@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    private val server = ApiServer().apply {
        // The start date is computed from the current date, so the event lies three days ahead
        // whenever the test runs.
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${LocalDate.now().plusDays(3)}T09:00:00")
        profiles[""] = mapOf("id" to 5, "name" to "Ann Lee")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        PreferenceStore.setSelectedEventId(1L)
    }

    @After fun stop() = server.stop()

    /**
     * The host is looked up again on every access, so it always reflects the activity's current
     * fragment manager.
     */
    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** A featured card on the timeline carries its label (FeaturedItemContent's 2132017582), above its title. */
    @Test fun theFeaturedCardShowsItsLabel() {
        server.timelines[1L] = listOf(mapOf("type" to "featured", "title" to "Course changes", "description" to "Km 12"))
        val activity = startedMainActivity()
        val timeline = waitFor { activity.host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        // waitFor returns the texts only once they include the card's title, and the same list is
        // then used to check the order.
        val texts = waitFor { AppScreen.texts(timeline.requireView()).takeIf { "Course changes" in it } }!!
        assertTrue(texts.toString(), "Featured" in texts)
        // The label must be the text immediately before the title in AppScreen.texts' order; a
        // label at index 3, for example, puts the title at index 4.
        assertEquals(texts.indexOf("Featured") + 1, texts.indexOf("Course changes"))
    }

    /** Settings' private account switch turned on (DispatchLambda kind 0) goes through 2131361991 to the privacy choice, editing. */
    @Test fun thePrivateAccountSwitchOpensThePrivacyChoice() {
        val activity = startedMainActivity()
        val timeline = waitFor { activity.host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        // The next wait expects SettingsFragment to become the primary fragment after this call.
        TimelineCallback(timeline, 2).e()
        val settings = waitFor { activity.host.childFragmentManager.primaryNavigationFragment as? SettingsFragment }!!
        DispatchLambda(0, settings).invoke(SettingsSwitchAction.PRIVATE_ACCOUNT, true)
        idleUntil { activity.host.navController.currentDestination?.id == R.id.settingsPrivacyFragment }
        assertEquals(R.id.settingsPrivacyFragment, activity.host.navController.currentDestination?.id)
        // The back stack entry's "is_editing" argument must be true.
        assertEquals(true, activity.host.navController.currentBackStackEntry!!.arguments!!.getBoolean("is_editing"))
        // An attached view shows that the privacy screen was actually displayed, not just that the
        // destination was set.
        assertTrue(waitFor { activity.host.childFragmentManager.primaryNavigationFragment as? ProfileSetupPrivacyFragment }!!.requireView().isAttachedToWindow)
    }
}
