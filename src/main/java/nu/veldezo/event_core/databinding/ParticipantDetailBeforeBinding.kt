/*
 * Binds a LinearLayout with a start label, a compose placeholder and a tracking LinearLayout.
 * inflate builds the tree and bind resolves the three children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.participant_detail_before, as the Android build generates it. */
class ParticipantDetailBeforeBinding private constructor(
    private val rootView: LinearLayout,
    val bigStartLabel: TextView,
    val startNumberSharePlaceholder: ComposeView,
    val tracking: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ParticipantDetailBeforeBinding {
            // Passing false means the parent only supplies layout parameters.
            val root = inflater.inflate(R.layout.participant_detail_before, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ParticipantDetailBeforeBinding {
            // Each lookup searches rootView's subtree and takes its view type from the constructor
            // parameter it fills. A missing ID throws NullPointerException, and a wrong type
            // throws ClassCastException.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return ParticipantDetailBeforeBinding(
                rootView as LinearLayout,
                required(R.id.big_start_label),
                required(R.id.start_number_share_placeholder),
                required(R.id.tracking),
            )
        }
    }
}
