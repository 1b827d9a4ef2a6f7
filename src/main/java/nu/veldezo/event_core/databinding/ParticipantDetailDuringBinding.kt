/*
 * Binds a LinearLayout with two recycler views and a time label. inflate creates the tree and bind
 * resolves the three children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.participant_detail_during, as the Android build generates it. */
class ParticipantDetailDuringBinding private constructor(
    private val rootView: LinearLayout,
    val recycler: RecyclerView,
    val stats: RecyclerView,
    val timeLabel: TextView,
) : ViewBinding {
    /**
     * Returns the LinearLayout given to bind.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ParticipantDetailDuringBinding {
            val root = inflater.inflate(R.layout.participant_detail_during, parent, false)
            if (attachToParent) parent?.addView(root)
            // bind runs on every inflate, so a layout missing any of the three IDs throws here.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ParticipantDetailDuringBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // recycler and stats share a type, so the compiler cannot catch them being swapped;
            // the argument order must follow the constructor's parameters.
            return ParticipantDetailDuringBinding(
                rootView as LinearLayout,
                required(R.id.recycler),
                required(R.id.stats),
                required(R.id.time_label),
            )
        }
    }
}
