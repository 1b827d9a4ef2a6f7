/*
 * Reverse-geocodes one coordinate to at most one Address. On API 33 and later it suspends until
 * GeocodeCallback resumes; earlier versions use the blocking deprecated call. Any exception is
 * logged and yields null.
 */
package app.map.geo

import android.location.Address
import android.location.Geocoder
import logging.Logger
import kotlin.coroutines.suspendCoroutine

suspend fun reverseGeocodeSuspend(geocoder: Geocoder, lat: Double, lon: Double): Address? = try {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        suspendCoroutine<Address?> { continuation ->
            geocoder.getFromLocation(lat, lon, 1, GeocodeCallback(continuation))
        }
    } else {
        @Suppress("DEPRECATION")
        geocoder.getFromLocation(lat, lon, 1)?.firstOrNull()
    }
} catch (e: Exception) {
    Logger.error(e)
    null
}
