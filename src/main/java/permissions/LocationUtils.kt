package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** The location permission and the device's location setting. */
object LocationUtils {
    /** Whether location may be read: precise location when [requestedPrecise], else precise or approximate. */
    fun hasPermission(context: Context, requestedPrecise: Boolean): Boolean {
        val fine = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return if (requestedPrecise) fine else fine || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Tells [onResult] whether the device's location services are on. */
    fun checkLocationEnabled(context: Context, onResult: (Boolean) -> Unit) {
        val manager = context.getSystemService(LocationManager::class.java)
        onResult(manager != null && LocationManagerCompat.isLocationEnabled(manager))
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
