package permissions

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import location.permission.LocationPermissionHelper

/** The location permission (LocationPermissionHelper's rule) and the device's location setting. */
object LocationUtils {
    /** Whether location may be read: precise location when [requestedPrecise], else precise or approximate. */
    fun hasPermission(context: Context, requestedPrecise: Boolean): Boolean =
        LocationPermissionHelper.hasLocationPermission(context, requestedPrecise)

    /** Tells [onResult] whether the device's location services are on. */
    fun checkLocationEnabled(context: Context, onResult: (Boolean) -> Unit) {
        val manager = context.getSystemService(LocationManager::class.java)
        onResult(manager != null && LocationManagerCompat.isLocationEnabled(manager))
    }

    /** Which way along a route a path segment is read. */
    enum class Direction { FORWARD, BACKWARD }
}
