/*
 * Binds the QR scanning screen. Its FrameLayout root holds a DecoratedBarcodeView from the ZXing
 * Android Embedded library, a settings button, a close button, a loading overlay, a
 * permission-denied panel and an error text. inflate creates the tree, and bind resolves all six
 * children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_scan_qr, as the Android build generates it. */
class FragmentScanQrBinding private constructor(
    private val rootView: FrameLayout,
    val barcodeView: DecoratedBarcodeView,
    val btnSettings: Button,
    val closeButton: ImageButton,
    val loadingOverlay: FrameLayout,
    val permissionDenied: LinearLayout,
    val tvError: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentScanQrBinding {
            val root = inflater.inflate(R.layout.fragment_scan_qr, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentScanQrBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // barcode_view must be a DecoratedBarcodeView in the layout. It is found like any
            // other child, and this binding neither starts nor pauses scanning.
            return FragmentScanQrBinding(
                rootView as FrameLayout, required(R.id.barcode_view), required(R.id.btn_settings), required(R.id.close_button), required(R.id.loading_overlay), required(R.id.permission_denied), required(R.id.tv_error),
            )
        }
    }
}
