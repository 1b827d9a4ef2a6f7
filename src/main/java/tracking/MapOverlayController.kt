package tracking

import com.google.android.gms.maps.GoogleMap
import nu.veldezo.event_core.data.model.Poi

/**
 * Hands the map's marker taps to the screen: a race's marker (tagged with its id) opens the race's ticker
 * ([openRaceTicker]), a point of interest's opens its highlight ticker ([openHighlightTicker]); [mapType] is the
 * screen's current map type, [onItemShown] is told of each tapped item.
 */
class MapOverlayController(
    val map: GoogleMap,
    val openRaceTicker: (Long) -> Unit,
    val openHighlightTicker: (Poi) -> Unit,
    val mapType: () -> Any?,
    val onItemShown: (Any?) -> Any?,
) {
    init {
        map.setOnInfoWindowClickListener { marker ->
            when (val tag = marker.tag) {
                is Long -> openRaceTicker(tag)
                is Poi -> openHighlightTicker(tag)
            }
            onItemShown(marker.tag)
        }
    }
}
