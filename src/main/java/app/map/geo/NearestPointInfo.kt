package app.map.geo

import com.google.android.gms.maps.model.LatLng

/**
 * Data class to hold information about the nearest point found on the path.
 *
 * @property point The geographical coordinates of the nearest point.
 * @property index The index of the point in the original path list.
 * @property distance The distance to the point.
 */
data class NearestPointInfo(
    val point: LatLng,
    val index: Int,
    val distance: Double
)
