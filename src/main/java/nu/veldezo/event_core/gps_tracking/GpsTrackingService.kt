package nu.veldezo.event_core.gps_tracking

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import app.di.ApplicationComponent
import app.map.geo.LocationStateMonitor
import dagger.hilt.internal.GeneratedComponentManagerHolder
import imagedecode.DispatchFunction0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.GpsLiveTrackingRepository

/**
 * The GPS live-tracking service: while it runs, each location the device's GPS gives goes to the session held (stored
 * and sent by its repository); SuspendTask kind 0 stops the tracking, then [shutdown].
 */
class GpsTrackingService : Service() {
    override fun onBind(intent: Intent?) = null

    /** The GPS session's repository (the singleton component's binding 5). */
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository by lazy {
        ((application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent)
            .provideCrashReporterProvider.get() as GpsLiveTrackingRepository
    }

    /** Whether location is on (DispatchFunction0 kind 17). */
    val locationStateMonitor by lazy { DispatchFunction0(17, this).invoke() as LocationStateMonitor }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val locationListener = LocationListener { location -> scope.launch { gpsLiveTrackingRepository.addLocation(location) } }

    /** Takes the GPS's locations every 5 s while location is on and access to it granted. */
    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val granted = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == 0
        if (granted && locationStateMonitor.checkGpsEnabled(this)) {
            (getSystemService(LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener, mainLooper)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        scope.cancel()
        super.onDestroy()
    }

    /** Leaves the foreground and stops the service. */
    fun shutdown() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** How the session's progress is measured. */
    enum class Type { DISTANCE, TIMELINE }
}
