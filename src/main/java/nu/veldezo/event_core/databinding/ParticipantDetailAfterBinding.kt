/*
 * Binds a LinearLayout with two compose views, two recycler views, and reorder and time labels.
 * inflate creates the tree and bind resolves all six children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.participant_detail_after, as the Android build generates it. */
class ParticipantDetailAfterBinding private constructor(
    private val rootView: LinearLayout,
    val overlayView: ComposeView,
    val recycler: RecyclerView,
    val reorderButtonLabel: TextView,
    val reorderView: ComposeView,
    val stats: RecyclerView,
    val timeLabel: TextView,
) : ViewBinding {
    /**
     * Returns the LinearLayout given to bind, narrowed from ViewBinding's View type.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ParticipantDetailAfterBinding {
            // False stops the inflater from attaching. The next line attaches when asked and does
            // nothing if parent is null.
            val root = inflater.inflate(R.layout.participant_detail_after, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ParticipantDetailAfterBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // recycler and stats are both RecyclerViews, and overlayView and reorderView are both
            // ComposeViews. Swapping arguments of the same type still compiles but binds the wrong
            // view, so the order must match the constructor.
            return ParticipantDetailAfterBinding(
                rootView as LinearLayout,
                required(R.id.overlay_view),
                required(R.id.recycler),
                required(R.id.reorder_button_label),
                required(R.id.reorder_view),
                required(R.id.stats),
                required(R.id.time_label),
            )
        }
    }
}
