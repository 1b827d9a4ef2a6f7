/*
 * Shares or copies the QR sheet's profile link.
 */
package profileqr

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/** The QR sheet's clicks: [kind] 0 shares the profile's link, 1 copies it. */
class QrClickListener(val fragment: ProfileQrBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A click does nothing while the view model has no link yet.
        val link = fragment.qrViewModel.link ?: return
        when (kind) {
            // A plain-text send wrapped in a chooser with no title; copying uses the link as both
            // clip label and text.
            0 -> fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
            else -> (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(link, link))
        }
    }
}
