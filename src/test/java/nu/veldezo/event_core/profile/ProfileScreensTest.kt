package nu.veldezo.event_core.profile

import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.shared.components.VeldezoInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server = ApiServer()
    private val activity = run {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        nu.veldezo.event_core.startedMainActivity()
    }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @After fun stop() = server.stop()

    private fun show(destination: Int, args: android.os.Bundle? = null): android.view.View {
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(destination, args)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /** A user without an account creates a profile: the stand-in receives name and role, the app keeps them. */
    @Test fun createProfileSendsAndKeepsNameAndRole() {
        val view = show(R.id.onboardingCreateProfileFragment)
        view.findViewById<VeldezoInput>(R.id.name_input).editText.setText("Ann")
        view.findViewById<android.view.View>(R.id.role_viewer).performClick()
        view.findViewById<android.view.View>(R.id.save_button).performClick()
        waitFor { host.navController.currentDestination?.parent?.id == R.id.profile_setup_graph }
        assertEquals("Ann", server.profiles[""]?.get("name"))
        assertEquals(mapOf("role" to "SUPPORTER"), server.profiles[""]?.get("event_settings"))
        assertEquals("Ann", PreferenceStore.defaultPreferences.getString("anonymous_name", null))
        assertEquals(ProfileRole.SUPPORTER, PreferenceStore.getSelectedRole())
    }

    private fun profilePage() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.profile_container)

    /** Signed in with an event chosen, the profile screen fetches the profile and shows it for the event. */
    @Test fun profileScreenShowsTheSignedInProfileForTheEvent() {
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        server.profiles["Bearer abc"] = mapOf("id" to 5L, "name" to "Ann", "event_settings" to mapOf("role" to "PARTICIPANT"),
            "participant" to mapOf("id" to 11L, "race" to mapOf("id" to 2L, "name" to "10K")))
        show(R.id.profileFragment)
        waitFor { profilePage()?.view?.findViewById<TextView>(R.id.tv_name)?.text == "Ann" }
        val page = profilePage()!!
        assertTrue(page is EventProfileFragment)
        assertEquals("Participant", page.requireView().findViewById<TextView>(R.id.tv_role).text)
        assertEquals("10K", page.requireView().findViewById<TextView>(R.id.tv_participant).text)
    }

    /** Without an account the anonymous page shows; signed in with no event, the profile across events. */
    @Test fun profileScreenPicksItsPage() {
        PreferenceStore.defaultPreferences.edit().putString("anonymous_name", "Bo").apply()
        show(R.id.profileFragment)
        assertTrue(profilePage() is AnonymousProfileFragment)
        assertEquals("Bo", profilePage()!!.requireView().findViewById<TextView>(R.id.tv_name).text)
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        PreferenceStore.setSelectedEventId(null)
        show(R.id.profileFragment)
        assertTrue(profilePage() is GlobalProfileFragment)
    }

    /** The setup wizard: the role, then the pager's steps; each choice reaches the stand-in, Next walks to the end. */
    @Test fun setupWizardStoresEachStep() {
        var view = show(R.id.profile_setup_graph)
        view.findViewById<android.view.View>(R.id.rb_participant).performClick()
        view.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileSetupFragment }
        assertEquals(mapOf("role" to "PARTICIPANT"), server.profiles[""]?.get("event_settings"))
        assertEquals(ProfileRole.PARTICIPANT, PreferenceStore.getSelectedRole())
        ShadowLooper.idleMainLooper()
        val setup = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val pager = setup.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_profile_setup)
        setup.measure(0, 0); setup.layout(0, 0, 1000, 2000); ShadowLooper.idleMainLooper()
        pager.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor { server.profiles[""]?.get("event_settings") != mapOf("role" to "PARTICIPANT") }
        assertEquals(mapOf("role" to "PARTICIPANT", "general_updates" to true, "live_tracking_updates" to true), server.profiles[""]?.get("event_settings"))
        repeat(pager.adapter!!.itemCount) { setup.findViewById<android.view.View>(R.id.btn_next).performClick(); ShadowLooper.idleMainLooper() }
        assertEquals(R.id.onboardingRoleFragment, host.navController.currentDestination?.id)
    }
}
