package nu.veldezo.event_core.gps_tracking

import android.app.Service
import android.content.Intent

/** The GPS live-tracking service (only its [Type] is used in the build so far). */
class GpsTrackingService : Service() {
    override fun onBind(intent: Intent?) = null

    /** How the session's progress is measured. */
    enum class Type { DISTANCE, TIMELINE }
}
