package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng

data class Race(
    @JvmField val id: Long,
    val name: String,
    val route: RaceRoute? = null,
    /** The race's timing loops (start, splits, finish), drawn on its route. */
    val waypoints: List<TimingLoop> = emptyList(),
    /** Where the race is: not started, started, running (live), over. */
    val state: RaceState = RaceState.BEFORE,
) {
    /** The points of the route's first segment, empty without a route (SwitchSupplier kind 8 computes the same). */
    val routePoints: List<LatLng>
        get() = route?.segments?.firstOrNull()?.geometry?.coordinates.orEmpty().map { LatLng(it.latitude, it.longitude) }
}
