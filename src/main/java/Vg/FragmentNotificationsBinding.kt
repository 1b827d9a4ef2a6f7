/*
 * Holds the notifications screen's views: a filters button, a content layout, a list and a
 * swipe-refresh layout, under a LinearLayout root.
 */
package Vg

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/** View binding of the notifications screen; bound by app.coroutines.NotificationsBindingFactory. */
class FragmentNotificationsBinding(
    private val rootView: LinearLayout,
    val filtersButton: EventActionButton,
    val content: LinearLayout,
    val list: RecyclerView,
    val swipeRefresh: EventSwipeRefreshLayout,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
