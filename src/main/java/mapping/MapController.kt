package mapping

/** Google Maps' map, under the name the marker helpers use. */
typealias MapController = com.google.android.gms.maps.GoogleMap
