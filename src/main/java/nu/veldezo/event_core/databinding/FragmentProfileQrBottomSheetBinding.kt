/*
 * Binds the profile QR bottom sheet under a nested-scroll root. Its views include a share button,
 * several linear layouts, icon, team and placeholder images, the QR image, a loader frame with a
 * progress bar, an inner nested scroll view, and link and name texts. Every one is required, so
 * bind either returns a full binding or throws.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_qr_bottom_sheet, as the Android build generates it. */
class FragmentProfileQrBottomSheetBinding private constructor(
    private val rootView: NestedScrollView,
    val btnShare: MaterialButton,
    val containerProfile: LinearLayout,
    val content: LinearLayout,
    val imIcon: ImageView,
    val imTeam: ImageView,
    val llContent: LinearLayout,
    val llLink: LinearLayout,
    val loader: FrameLayout,
    val nsvQrScroll: NestedScrollView,
    val pbLoading: ProgressBar,
    val placeholderAvatar: ImageView,
    val placeholderTeam: ImageView,
    val qrImageView: ImageView,
    val tvLink: TextView,
    val tvName: TextView,
) : ViewBinding {
    /**
     * Returns the scroll view that bind cast. nsvQrScroll is filled by an id lookup, which returns
     * this same view only if the root carries nsv_qr_scroll.
     */
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileQrBottomSheetBinding {
            val root = inflater.inflate(R.layout.fragment_profile_qr_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileQrBottomSheetBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Fifteen lookups run left to right in constructor order. Because several fields are
            // ImageViews or LinearLayouts, a swapped id of the same class would still compile.
            return FragmentProfileQrBottomSheetBinding(
                rootView as NestedScrollView, required(R.id.btn_share), required(R.id.container_profile), required(R.id.content), required(R.id.im_icon), required(R.id.im_team), required(R.id.ll_content), required(R.id.ll_link), required(R.id.loader), required(R.id.nsv_qr_scroll), required(R.id.pb_loading), required(R.id.placeholder_avatar), required(R.id.placeholder_team), required(R.id.qr_image_view), required(R.id.tv_link), required(R.id.tv_name),
            )
        }
    }
}
