package nu.veldezo.event_core.gps_tracking

import android.app.Service
import android.content.Intent
import app.di.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import repository.GpsLiveTrackingRepository

/** The GPS live-tracking service: its session's repository; SuspendTask kind 0 stops the tracking, then [shutdown]. */
class GpsTrackingService : Service() {
    override fun onBind(intent: Intent?) = null

    /** The GPS session's repository (the singleton component's binding 5). */
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository by lazy {
        ((application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent)
            .provideCrashReporterProvider.get() as GpsLiveTrackingRepository
    }

    /** Leaves the foreground and stops the service. */
    fun shutdown() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** How the session's progress is measured. */
    enum class Type { DISTANCE, TIMELINE }
}
