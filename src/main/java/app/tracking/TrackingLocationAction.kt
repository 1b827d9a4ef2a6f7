package app.tracking

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Run once location access is granted: the map's location updates start ([restart]: stopped first). */
class TrackingLocationAction(val fragment: TrackingMapFragment, val restart: Boolean) : () -> Unit {
    override fun invoke() {
        if (restart) fragment.removeLocationUpdates()
        fragment.startLocationUpdates()
    }
}
