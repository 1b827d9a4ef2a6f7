package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** A race of the event; also the `race` table's row (its columns are those app.data.local.RaceQueryTask reads). */
data class Race(
    @JvmField val id: Long,
    val name: String,
    val route: RaceRoute? = null,
    /** The race's timing loops (start, splits, finish), drawn on its route. */
    val timelines: List<TimingLoop> = emptyList(),
    /** Where the race is: not started, started, running (live), over. */
    val state: RaceState = RaceState.BEFORE,
    val start: ZonedDateTime? = null,
    val distance: Double = 0.0,
    val sport: Sport? = null,
    @Json(name = "start_type") val startType: String? = null,
    val statistics: RaceStats = emptyMap(),
    @Json(name = "has_gps_timelines") val hasGpsTimelines: Boolean = false,
    @Json(name = "register_url") val registerUrl: String? = null,
    @Json(name = "trigger_type") val triggerType: String? = null,
    @Json(name = "average_speed") val averageSpeed: Double = 0.0,
) {
    /** The points of the route's first segment, empty without a route (SwitchSupplier kind 8 computes the same). */
    val routePoints: List<LatLng>
        get() = route?.segments?.firstOrNull()?.geometry?.coordinates.orEmpty().map { LatLng(it.latitude, it.longitude) }
}
