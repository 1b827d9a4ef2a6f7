/*
 * Binds the event detail sheet's title and subtitle views from an already inflated root. bind is
 * the only way to build one, and it fails at once when either id is absent.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of the event detail sheet, as the Android build generates it. */
class EventDetailBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): EventDetailBinding {
            // Throws with the missing id's resource name instead of returning a binding that holds
            // null views.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return EventDetailBinding(rootView, required(R.id.title), required(R.id.subtitle))
        }
    }
}
