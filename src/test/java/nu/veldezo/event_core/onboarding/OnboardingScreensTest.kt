package nu.veldezo.event_core.onboarding

import android.widget.CheckedTextView
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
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

    /** Opens a destination of nav_main in MainActivity's nav host and returns its view. */
    private fun show(destination: Int): android.view.View {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        if (destination != host.navController.graph.startDestinationId) host.navController.navigate(destination)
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
        ShadowLooper.idleMainLooper()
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
        assertTrue(activity.isFinishing)
    }
}
