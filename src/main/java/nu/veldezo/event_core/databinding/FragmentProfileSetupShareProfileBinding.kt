/*
 * Binds the share-profile setup layout: save and skip buttons, plus a photo-sharing row made of a
 * LinearLayout, a RelativeLayout and a text view. inflate creates the tree, and bind resolves all
 * five children by ID into typed fields.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_share_profile, as the Android build generates it. */
class FragmentProfileSetupShareProfileBinding private constructor(
    private val rootView: LinearLayout,
    val btnSave: Button,
    val btnSkip: Button,
    val clSharePhoto: LinearLayout,
    val rlSharePhoto: RelativeLayout,
    val tvSharePhoto: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupShareProfileBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_share_profile, parent, false)
            // The root is added after inflation, at the end of the parent's children.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupShareProfileBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // cl_share_photo is bound as a LinearLayout and rl_share_photo as a RelativeLayout.
            // The layout must keep those classes or subclasses of them, or the cast at this call
            // throws ClassCastException.
            return FragmentProfileSetupShareProfileBinding(
                rootView as LinearLayout, required(R.id.btn_save), required(R.id.btn_skip), required(R.id.cl_share_photo),
                required(R.id.rl_share_photo), required(R.id.tv_share_photo),
            )
        }
    }
}
