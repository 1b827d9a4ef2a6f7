/*
 * Wraps an inflated list layout's root and its events RecyclerView, so callers use a typed field
 * instead of looking the view up by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of a list screen, as the Android build generates it. */
class SavedEventsBinding private constructor(
    private val rootView: View,
    val listEvents: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SavedEventsBinding {
            // Looks a child up by ID. A missing view throws NullPointerException naming its
            // resource, so bind fails at once rather than later.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SavedEventsBinding(rootView, required(R.id.list_events))
        }
    }
}
