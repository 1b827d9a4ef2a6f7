/*
 * Drives the profile setup's GPS step through three states on a Robolectric activity: location
 * services off, location on without fine-location permission, and permission granted. After each
 * change the activity is paused and resumed. The test then checks the title, the button text, and
 * the intent or permission request the button produces.
 */
package nu.veldezo.event_core.callbacks

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.dropDefaultFactory
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GpsStepTest {
    /** The GPS step shows the location's state (off, not allowed, on) and its button does what the state asks. */
    @Test fun gpsStepFollowsTheLocationState() {
        // Clears the cached AndroidViewModelFactory so view models are made for this test's
        // Application, as startedMainActivity does.
        dropDefaultFactory()
        val app = RuntimeEnvironment.getApplication()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val fragment = ProfileSetupGpsFragment()
        // The step is added straight into android.R.id.content, outside the nav graph; commitNow
        // attaches it at once so requireView works below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        fun view(id: Int): TextView = fragment.requireView().findViewById(id)
        // The test counts on a pause and resume for the step to show a changed location or
        // permission state, so each change is followed by this call.
        fun resume() = controller.pause().resume().also { ShadowLooper.idleMainLooper() }

        assertEquals(app.getString(R.string.profile_setup_gps_location_off_title), view(R.id.title_text_view).text)
        view(R.id.action_button).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        location.setLocationEnabled(true)
        resume()
        assertEquals(app.getString(R.string.generic_location_permission_title), view(R.id.title_text_view).text)
        view(R.id.action_button).performClick()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        resume()
        assertEquals(app.getString(R.string.profile_setup_gps_ready_title), view(R.id.title_text_view).text)
        assertEquals(app.getString(R.string.generic_next), view(R.id.action_button).text)
        assertEquals(View.GONE, view(R.id.skip_button).visibility)
    }
}
