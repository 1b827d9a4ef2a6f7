/*
 * Checks under Robolectric that the app's own Application class runs and that launching
 * MainActivity ends with its navigation host on screen.
 */
package nu.veldezo.event_core

import android.os.Looper
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test fun launcherStartsThroughTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is EventCoreApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the tasks queued during start-up first; isShown is true only once the host and all
        // its ancestors are visible in an attached window.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<android.view.View>(R.id.nav_host_fragment).isShown)
    }
}
