/*
 * Binds a LinearLayout of three RoleToggle views found by ID. It has only bind and no inflate, so
 * it wraps a view the caller already holds.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle

/** View binding of R.layout.onboarding_roles (included as R.id.roles), as the Android build generates it. */
class OnboardingRolesBinding private constructor(
    private val rootView: LinearLayout,
    val roleOrganiser: RoleToggle,
    val roleRunner: RoleToggle,
    val roleViewer: RoleToggle,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): OnboardingRolesBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root cast runs first, then the organiser, runner and viewer lookups in that
            // order; the first failure stops the bind.
            return OnboardingRolesBinding(rootView as LinearLayout, required(R.id.role_organiser), required(R.id.role_runner), required(R.id.role_viewer))
        }
    }
}
