/*
 * Binds the event search screen's input field, results list and empty-state text under a
 * LinearLayout root.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_search_events, as the Android build generates it. */
class FragmentSearchEventsBinding private constructor(
    private val rootView: LinearLayout,
    val searchInput: EditText,
    val recyclerView: RecyclerView,
    val emptyState: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentSearchEventsBinding {
            // A missing id throws NullPointerException naming its resource, so a layout lacking
            // any of the three views fails here.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root is cast to LinearLayout and throws ClassCastException otherwise.
            return FragmentSearchEventsBinding(rootView as LinearLayout, required(R.id.search_input), required(R.id.recycler_view), required(R.id.empty_state))
        }
    }
}
