/*
 * Binds the start-number setup layout, whose FrameLayout root holds claim and continue buttons, a
 * confetti image, a scroll view, a text view and an included start-number input. bind resolves
 * each child by ID and wraps the include root in LayoutStartNumberInputBinding. The bottom-sheet
 * binding uses that same type for its own input.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_start_number, as the Android build generates it. */
class FragmentProfileSetupStartNumberBinding private constructor(
    private val rootView: FrameLayout,
    val buttonClaim: Button,
    val buttonContinue: Button,
    val confetti: ImageView,
    val scrollView: ScrollView,
    val startNumber: LayoutStartNumberInputBinding,
    val teamMemberships: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupStartNumberBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_start_number, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupStartNumberBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root must be a FrameLayout here, not a LinearLayout as in the other
            // profile-setup bindings. The include's root must carry the start_number ID for the
            // nested bind to receive it.
            return FragmentProfileSetupStartNumberBinding(
                rootView as FrameLayout, required(R.id.button_claim), required(R.id.button_continue), required(R.id.confetti), required(R.id.scroll_view), LayoutStartNumberInputBinding.bind(required(R.id.start_number)), required(R.id.team_memberships),
            )
        }
    }
}
