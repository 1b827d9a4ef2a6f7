/*
 * Binds a LinearLayout row that pairs a title text view with a value text view. inflate creates
 * the row and bind resolves both by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.item_participant_stat, as the Android build generates it. */
class ItemParticipantStatBinding private constructor(
    private val rootView: LinearLayout,
    val title: TextView,
    val value: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemParticipantStatBinding {
            val root = inflater.inflate(R.layout.item_participant_stat, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemParticipantStatBinding {
            // Looks the ID up under rootView and casts it by inference to the parameter's type. A
            // missing ID throws NullPointerException with the resource name.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return ItemParticipantStatBinding(
                rootView as LinearLayout,
                required(R.id.title),
                required(R.id.value),
            )
        }
    }
}
