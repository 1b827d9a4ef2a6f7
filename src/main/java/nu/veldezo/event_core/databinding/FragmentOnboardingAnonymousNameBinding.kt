/*
 * Binds the anonymous-name onboarding step: a close button, a VeldezoInput name field, a save
 * button and a scroll view inside a frame-layout root. bind resolves all four by id, so code that
 * uses nameInput or saveButton never has to null-check them.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.shared.components.VeldezoInput

/** View binding of R.layout.fragment_onboarding_anonymous_name, as the Android build generates it. */
class FragmentOnboardingAnonymousNameBinding private constructor(
    private val rootView: FrameLayout,
    val closeButton: ImageButton,
    val nameInput: VeldezoInput,
    val saveButton: Button,
    val scrollView: ScrollView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingAnonymousNameBinding {
            val root = inflater.inflate(R.layout.fragment_onboarding_anonymous_name, parent, false)
            if (attachToParent) parent?.addView(root)
            // Binding happens after any attaching. A failed lookup therefore throws with the root
            // already added to parent.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentOnboardingAnonymousNameBinding {
            // On success every field is non-null. At the first missing id, a NullPointerException
            // naming that id stops construction.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentOnboardingAnonymousNameBinding(
                rootView as FrameLayout, required(R.id.close_button), required(R.id.name_input), required(R.id.save_button),
                required(R.id.scroll_view),
            )
        }
    }
}
