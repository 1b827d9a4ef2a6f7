/*
 * Binds the live-tracking setup layout, a LinearLayout root holding a permission button and an
 * image. inflate creates the tree and passes it to bind, which resolves both children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_live_tracking, as the Android build generates it. */
class FragmentProfileSetupLiveTrackingBinding private constructor(
    private val rootView: LinearLayout,
    val btnGivePermission: Button,
    val ivImage: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupLiveTrackingBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_live_tracking, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupLiveTrackingBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root cast runs before either lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when both children exist. A child of the wrong class fails
            // the same way when it is passed to its typed parameter.
            return FragmentProfileSetupLiveTrackingBinding(rootView as LinearLayout, required(R.id.btn_give_permission), required(R.id.iv_image))
        }
    }
}
