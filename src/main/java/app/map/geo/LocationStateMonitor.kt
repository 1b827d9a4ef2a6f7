/*
 * Tracks whether the GPS location provider is enabled and exposes it as MutableLiveData. A
 * receiver for location mode changes is registered when the field is initialized, before init
 * runs. init then seeds the value through checkGpsEnabled, which also passes each result to k.
 */
package app.map.geo

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import app.event.k
import androidx.lifecycle.MutableLiveData
import receivers.StateChangeReceiver

class LocationStateMonitor(val context: Context) {
    val isLocationEnabled = MutableLiveData<Boolean>()

    var locationReceiver: StateChangeReceiver = StateChangeReceiver(9, this).also {
        context.registerReceiver(it, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    init {
        isLocationEnabled.k(checkGpsEnabled(context))
    }

    fun checkGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        isLocationEnabled.k(isEnabled)
        return isEnabled
    }
}
