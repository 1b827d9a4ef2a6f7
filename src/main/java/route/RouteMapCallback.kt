package route

import com.google.android.gms.maps.model.MarkerOptions
import nu.veldezo.event_core.feature.route.RouteMapFragment

/**
 * The route map's callbacks ([kind] picks one): 0 puts the race's markers on the map; 2 takes the items over the map
 * as the ones shown.
 */
class RouteMapCallback(val fragment: RouteMapFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as List<*>).forEach { fragment.googleMap?.addMarker(it as MarkerOptions) }
            2 -> {
                fragment.visibleItems.clear()
                fragment.visibleItems.addAll(value as List<*>)
            }
        }
        return Unit
    }
}
