/*
 * Binds the create-profile onboarding step under a frame-layout root. The views are a name input,
 * a roles section held as a nested OnboardingRolesBinding, a save button and a scroll view. bind
 * finds the roles view by id and lets the nested binding resolve that section's own views.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.shared.components.VeldezoInput

/** View binding of R.layout.fragment_onboarding_create_profile, as the Android build generates it. */
class FragmentOnboardingCreateProfileBinding private constructor(
    private val rootView: FrameLayout,
    val nameInput: VeldezoInput,
    val roles: OnboardingRolesBinding,
    val saveButton: Button,
    val scrollView: ScrollView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingCreateProfileBinding {
            val root = inflater.inflate(R.layout.fragment_onboarding_create_profile, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentOnboardingCreateProfileBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The roles view is looked up here and passed to OnboardingRolesBinding.bind. A
            // failure inside that nested bind therefore comes after name_input has resolved and
            // before save_button is checked.
            return FragmentOnboardingCreateProfileBinding(
                rootView as FrameLayout, required(R.id.name_input), OnboardingRolesBinding.bind(required(R.id.roles)),
                required(R.id.save_button), required(R.id.scroll_view),
            )
        }
    }
}
