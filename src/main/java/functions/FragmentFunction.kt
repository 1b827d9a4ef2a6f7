package functions

import android.graphics.Bitmap
import android.view.View
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/** A screen's callback; [kind] 16 (callbacks.CallbackDispatcher kind 16): the QR sheet shows its code once drawn. */
class FragmentFunction(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val host = target as ProfileQrBottomSheetFragment
        val bitmap = event as Bitmap?
        if (bitmap != null) {
            host.binding.qrImageView.setImageBitmap(bitmap)
            host.binding.loader.visibility = View.GONE
            host.binding.content.visibility = View.VISIBLE
        }
    }
}
