package functions

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import app.lambdas.GpsViewModel
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

/**
 * A screen's callback; [kind] 16 (callbacks.CallbackDispatcher kind 16): the QR sheet shows its code once drawn;
 * 23: the GPS setup step asks for the location permission when its view model requests it.
 */
class FragmentFunction(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 23) {
            if (event == GpsViewModel.Event.REQUEST_LOCATION_PERMISSION) {
                (target as ProfileSetupGpsFragment).permissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                )
            }
            return
        }
        val host = target as ProfileQrBottomSheetFragment
        val bitmap = event as Bitmap?
        if (bitmap != null) {
            host.binding.qrImageView.setImageBitmap(bitmap)
            host.binding.loader.visibility = View.GONE
            host.binding.content.visibility = View.VISIBLE
        }
    }
}
