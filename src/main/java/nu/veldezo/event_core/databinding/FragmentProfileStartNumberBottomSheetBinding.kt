/*
 * Binds the start-number bottom sheet. Its LinearLayout root holds a top container, an input
 * container, claim and continue buttons, a progress bar, an event label, a team text and the
 * start-number input. It uses the same button_claim, button_continue, start_number and
 * team_memberships IDs as the setup screen and exposes those views under the same field names.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_start_number_bottom_sheet, as the Android build generates it. */
class FragmentProfileStartNumberBottomSheetBinding private constructor(
    private val rootView: LinearLayout,
    val buttonClaim: Button,
    val buttonContinue: Button,
    val inputContainer: LinearLayout,
    val progressBar: ProgressBar,
    val startNumber: LayoutStartNumberInputBinding,
    val teamMemberships: TextView,
    val topContainer: LinearLayout,
    val tvEvent: TextView,
) : ViewBinding {
    /**
     * Typed as LinearLayout so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileStartNumberBottomSheetBinding {
            val root = inflater.inflate(R.layout.fragment_profile_start_number_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileStartNumberBottomSheetBinding {
            // A missing view raises NullPointerException carrying the full resource name from
            // getResourceName, not the integer ID, so a mismatch between layout and binding is
            // readable in the crash.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentProfileStartNumberBottomSheetBinding(
                rootView as LinearLayout, required(R.id.button_claim), required(R.id.button_continue), required(R.id.input_container), required(R.id.progress_bar), LayoutStartNumberInputBinding.bind(required(R.id.start_number)), required(R.id.team_memberships), required(R.id.top_container), required(R.id.tv_event),
            )
        }
    }
}
