package tracking

import android.content.Context
import android.content.Intent
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/** Starts the GPS live-tracking service (viewer.MultiCaseSuspendLambda kind 19: the main activity, once resumed, while tracking is on). */
object TrackingServiceLauncher {
    fun start(context: Context) {
        context.startService(Intent(context, GpsTrackingService::class.java))
    }
}
