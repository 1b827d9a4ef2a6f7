package nu.veldezo.event_core.onboarding

import android.widget.CheckedTextView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.lambdas.GpsViewModel
import app.prefs.PreferenceStore
import app.session.SessionInfo
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.idleUntil
import nu.veldezo.shared.components.VeldezoInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Opens destinations of nav_main, one after the other, in MainActivity's nav host; returns the last one's view. */
    private fun show(vararg destinations: Int): android.view.View {
        host.navController.setGraph(R.xml.nav_main)
        for (d in destinations) if (d != host.navController.graph.startDestinationId) host.navController.navigate(d)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** The role screen keeps one role checked at most, and Save closes it. */
    @Test fun roleScreenChoosesOneRoleAndCloses() {
        val view = show(R.id.onboardingRoleFragment)
        val runner = view.findViewById<CheckedTextView>(R.id.role_runner)
        val viewer = view.findViewById<CheckedTextView>(R.id.role_viewer)
        runner.performClick()
        viewer.performClick()
        assertFalse(runner.isChecked)
        assertTrue(viewer.isChecked)
        view.findViewById<android.view.View>(R.id.save_button).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** The name screen refuses a blank name, then stores the typed one and closes. */
    @Test fun nameScreenStoresTheNameAndCloses() {
        val view = show(R.id.onboardingAnonymousNameFragment)
        val input = view.findViewById<VeldezoInput>(R.id.name_input)
        val save = view.findViewById<android.view.View>(R.id.save_button)
        save.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(input.editText.error)
        assertFalse(activity.isFinishing)
        input.editText.setText(" Ann ")
        save.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Ann", PreferenceStore.defaultPreferences.getString("anonymous_name", null))
        // Back from the name screen: the screen before it (the nav host takes Back).
        assertEquals(R.id.onboardingRoleFragment, host.navController.currentDestination?.id)
    }

    /** The live-tracking step asks the setup graph's shared view model for the location permission. */
    @Test fun liveTrackingStepRequestsThePermission() {
        val view = show(R.id.profile_setup_graph, R.id.profileSetupLiveTrackingFragment)
        view.findViewById<android.view.View>(R.id.btn_give_permission).performClick()
        val shared = ViewModelProvider(host.navController.getBackStackEntry(R.id.profile_setup_graph))[GpsViewModel::class.java]
        assertEquals(GpsViewModel.Event.REQUEST_LOCATION_PERMISSION, shared.permissionRequests.value)
    }

    /** The privacy step shows its setting in the session colour. */
    @Test fun privacyStepShowsItsSetting() {
        val view = show(R.id.profile_setup_graph, R.id.profileSetupPrivacyFragment)
        val setting = view.findViewById<MaterialButton>(R.id.btn_privacy_setting)
        assertTrue(setting.isShown)
        assertEquals(SessionInfo.primaryColor(), setting.currentTextColor)
    }

    /** The share-profile step, opened for editing, shows its photo choice; Save waits for a choice. */
    @Test fun shareProfileStepOpensForEditing() {
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.profile_setup_graph)
        host.navController.navigate(R.id.profileSetupShareProfileFragment, android.os.Bundle().apply { putBoolean("is_editing", true) })
        ShadowLooper.idleMainLooper()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(activity.getString(R.string.profile_setup_share_photo_editing), view.findViewById<TextView>(R.id.tv_share_photo).text)
        assertTrue(view.findViewById<android.view.View>(R.id.cl_share_photo).isShown)
        assertFalse(view.findViewById<android.view.View>(R.id.btn_save).isEnabled)
    }

    /** The program sheet lists the event's races, fetched from the API. */
    @Test fun programSheetListsTheRaces() {
        val server = ApiServer().apply { races[7L] = listOf(mapOf("id" to 3, "name" to "10K"), mapOf("id" to 4, "name" to "Half")) }
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        show(R.id.programBottomSheetFragment)
        val list = host.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter!!.itemCount >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("Half", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text_name).text)
        server.stop()
    }
}
