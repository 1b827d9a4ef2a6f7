package spherical

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** android-maps-utils' sphere geometry: the angle in radians between two points (its distance over the earth radius). */
object SphericalMath {
    fun angleBetween(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to) / 6371009.0
}
