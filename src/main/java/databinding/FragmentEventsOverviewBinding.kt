/*
 * Binds the events overview screen's views: the root CoordinatorLayout, its header, the toolbar,
 * three image buttons, the swipe-refresh layout and the list.
 */
package databinding

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventHeader
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/** View binding of R.layout.fragment_events_overview, as the Android build generates it. */
class FragmentEventsOverviewBinding private constructor(
    private val rootView: CoordinatorLayout,
    val coordinator: CoordinatorLayout,
    val header: EventHeader,
    val toolbar: Toolbar,
    val buttonAllEvents: ImageButton,
    val buttonSearch: ImageButton,
    val buttonSavedEvents: ImageButton,
    val swipeRefresh: EventSwipeRefreshLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentEventsOverviewBinding {
            // Each lookup throws NullPointerException with the missing view's resource name when
            // the id is absent.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root is passed twice because it is also the coordinator, so that view is not
            // looked up by id. Arguments must stay in the constructor's order, since the three
            // buttons share a type and a swap would still compile.
            return FragmentEventsOverviewBinding(
                rootView as CoordinatorLayout, rootView, required(R.id.header), required(R.id.toolbar),
                required(R.id.button_all_events), required(R.id.button_search), required(R.id.button_saved_events),
                required(R.id.swipe_refresh),
                required(R.id.recycler_view)
            )
        }
    }
}
