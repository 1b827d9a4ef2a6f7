package app.tracking

import android.location.Location
import functions.ResultHandler
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The tracking map's callbacks by kind: 13 keeps the device's last location as the user's location (the my-location
 * button), 14 stops the map's location updates (the own GPS session paused), 16 starts them (the session runs again).
 */
class TrackingFragmentAction(val fragment: TrackingMapFragment, val i: Int) : ResultHandler, () -> Unit {
    override fun onResult(location: Location?) {
        fragment.trackingViewModel.updateUserLocation(location)
    }

    override fun invoke() {
        when (i) {
            14 -> fragment.removeLocationUpdates()
            16 -> fragment.startLocationUpdates()
        }
    }
}
