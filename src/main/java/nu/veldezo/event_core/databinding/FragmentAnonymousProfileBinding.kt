/*
 * Wraps the anonymous profile layout's create-profile button and its name and role text views.
 * inflate builds the tree and passes its root to bind. bind resolves every view by id once, so
 * later reads are plain field access with no lookups.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_anonymous, as the Android build generates it. */
class FragmentAnonymousProfileBinding private constructor(
    private val rootView: LinearLayout,
    val btnCreateProfile: Button,
    val tvName: TextView,
    val tvRole: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAnonymousProfileBinding {
            val root = inflater.inflate(R.layout.fragment_profile_anonymous, parent, false)
            // When attachToParent is true but parent is null, the safe call skips attaching, and
            // the detached root is still bound and returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentAnonymousProfileBinding {
            // Throws with the resource name of the first missing id. Arguments are resolved left
            // to right, so btn_create_profile is checked before tv_name and tv_role.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentAnonymousProfileBinding(
                rootView as LinearLayout, required(R.id.btn_create_profile), required(R.id.tv_name), required(R.id.tv_role),
            )
        }
    }
}
