package app.tracking

import app.map.geo.MapMarkerUtils
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Applies one of the map view model's flows to the tracking map: 0 what is opened from the map (a race is shown,
 * a point of interest focused), 1 the map type, 2 the camera mode, 3 the points of interest as markers.
 */
class MapUpdateAction(val fragment: TrackingMapFragment, val action: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> when (value) {
                is Long -> fragment.trackingViewModel.setRaceId(value)
                is Poi -> fragment.trackingViewModel.focusPoi(value)
            }

            1 -> {
                val type = value as MapType
                fragment.mapType = type
                fragment.map?.mapType = when (type) {
                    MapType.STANDARD -> 1
                    MapType.SATELLITE -> 2
                    MapType.HYBRID -> 4
                }
            }

            2 -> {
                val mode = value as MapViewMode
                fragment.viewModel.mapController.setViewMode(mode)
                fragment.trackingViewModel.mapVC.setViewMode(mode)
            }

            else -> {
                val map = fragment.map ?: return
                fragment.poiMarkers.forEach { it.remove() }
                fragment.poiMarkers.clear()
                (value as List<*>).filterIsInstance<Poi>().forEach { poi ->
                    map.addMarker(
                        com.google.android.gms.maps.model.MarkerOptions().position(poi.latLng()).title(poi.name)
                            .icon(MapMarkerUtils.createPoiMarker(fragment.requireContext(), poi, false))
                    )?.let { marker ->
                        marker.tag = poi
                        fragment.poiMarkers += marker
                    }
                }
            }
        }
    }
}
