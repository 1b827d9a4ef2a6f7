/*
 * Wraps the profile-setup GPS layout's root LinearLayout and its seven child views, so callers
 * reach them as typed fields. inflate builds the view tree and hands it to bind. bind looks up
 * each child by ID and throws at once if one is absent.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_gps, as the Android build generates it. */
class FragmentProfileSetupGpsBinding private constructor(
    private val rootView: LinearLayout,
    val actionButton: Button,
    val btnImage: Button,
    val descriptionTextView: TextView,
    val iconBackgroundImageView: ImageView,
    val iconImageView: ImageView,
    val skipButton: Button,
    val titleTextView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupGpsBinding {
            // Inflates without attaching so that the inflated root is returned rather than the
            // parent. Parent still supplies the layout params.
            val root = inflater.inflate(R.layout.fragment_profile_setup_gps, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupGpsBinding {
            // Looks up one child by ID. A null result means no such view is in the tree, and the
            // exception then names the resource in the form package:id/action_button rather than
            // the bare integer.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentProfileSetupGpsBinding(
                rootView as LinearLayout, required(R.id.action_button), required(R.id.btn_image),
                required(R.id.description_text_view), required(R.id.icon_background_image_view),
                required(R.id.icon_image_view), required(R.id.skip_button), required(R.id.title_text_view),
            )
        }
    }
}
