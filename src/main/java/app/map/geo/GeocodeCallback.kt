package app.map.geo

import android.location.Address
import android.location.Geocoder
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@RequiresApi(android.os.Build.VERSION_CODES.TIRAMISU)
class GeocodeCallback(val continuation: Continuation<Address?>) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        // Resumes with the first address, or null if the list is empty. This must fire at most
        // once.
        continuation.resume(addresses.firstOrNull())
    }

    override fun onError(errorMessage: String?) {
        // No address could be obtained; resume with null so the caller does not wait forever.
        continuation.resume(null)
    }
}
