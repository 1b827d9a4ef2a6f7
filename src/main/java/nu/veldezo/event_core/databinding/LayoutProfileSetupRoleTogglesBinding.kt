/*
 * Binds a LinearLayout of three RoleToggle views. inflate creates the tree and bind resolves the
 * organiser, participant and volunteer toggles by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle

/** View binding of R.layout.layout_profile_setup_role_toggles, as the Android build generates it. */
class LayoutProfileSetupRoleTogglesBinding private constructor(
    private val rootView: LinearLayout,
    val llToggles: LinearLayout,
    val rbOrganiser: RoleToggle,
    val rbParticipant: RoleToggle,
    val rbVolunteer: RoleToggle,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutProfileSetupRoleTogglesBinding {
            // Attaching waits for the next line, which adds the view only if attachToParent is
            // true and parent is non-null.
            val root = inflater.inflate(R.layout.layout_profile_setup_role_toggles, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LayoutProfileSetupRoleTogglesBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // llToggles is the root itself, not a lookup, so it and getRoot() are the same
            // LinearLayout. Each toggle ID must name a RoleToggle, or the constructor call fails
            // with ClassCastException.
            return LayoutProfileSetupRoleTogglesBinding(
                rootView as LinearLayout, rootView, required(R.id.rb_organiser), required(R.id.rb_participant), required(R.id.rb_volunteer),
            )
        }
    }
}
