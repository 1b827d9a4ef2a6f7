/*
 * Checks that LocationStateMonitor reports the GPS provider's state at creation and again after
 * the location mode broadcast, using Robolectric's shadow LocationManager.
 */
package nu.veldezo.event_core.core

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import app.map.geo.LocationStateMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The GPS state follows the location mode broadcast. */
@RunWith(RobolectricTestRunner::class)
class LocationStateTest {
    @Test fun gpsStateFollowsModeChanges() {
        val app = RuntimeEnvironment.getApplication()
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val monitor = LocationStateMonitor(app)
        // Idling the main looper runs posted work, so the monitor's first value is readable.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, monitor.isLocationEnabled.value)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Enabling the provider in the shadow is not observed until this broadcast arrives, and
        // the idle below delivers it.
        app.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, monitor.isLocationEnabled.value)
    }
}
