package functions

import android.location.Location

/** Given the device's last known location (null when there is none or it could not be read). */
fun interface ResultHandler {
    fun onResult(location: Location?)
}
