/*
 * Holds typed references to the profile-setup image layout's root and to its help, image, loading,
 * error and title views. A caller either inflates through inflate, which delegates to bind, or
 * binds an existing tree; the binding keeps no other state.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_image, as the Android build generates it. */
class FragmentProfileSetupImageBinding private constructor(
    private val rootView: LinearLayout,
    val btnHelp: Button,
    val btnImage: Button,
    val ivImage: ImageView,
    val pbLoading: ProgressBar,
    val tvError: TextView,
    val tvHelp: TextView,
    val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupImageBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_image, parent, false)
            // The root is added only when attachToParent is true and a parent exists. With a null
            // parent the view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupImageBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments are evaluated left to right, so if several IDs are missing only the first
            // is reported, btn_help before btn_image and so on.
            return FragmentProfileSetupImageBinding(
                rootView as LinearLayout, required(R.id.btn_help), required(R.id.btn_image), required(R.id.iv_image), required(R.id.pb_loading), required(R.id.tv_error), required(R.id.tv_help), required(R.id.tv_title),
            )
        }
    }
}
