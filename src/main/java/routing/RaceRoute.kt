package routing

import com.google.android.gms.maps.model.MarkerOptions
import nu.veldezo.event_core.data.model.Race

/** A race as the route map draws it: the race (its route points) and its markers. */
data class RaceRoute(val race: Race, val markers: List<MarkerOptions>)
