/*
 * Holds the events list screen's two RecyclerViews, its swipe-refresh layout and its announcement
 * row under a constraint-layout root. It performs no lookup of its own, so it holds exactly the
 * views it is constructed with.
 */
package nu.veldezo.event_core.databinding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/** View binding of the events list; bound by app.event.lambdas.EventsListBinder. */
class FragmentEventsListBinding(
    private val rootView: ConstraintLayout,
    val listEvents: RecyclerView,
    val listOngoing: RecyclerView,
    val swipeRefresh: EventSwipeRefreshLayout,
    val announcement: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
