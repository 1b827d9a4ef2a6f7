/*
 * Builds a FragmentEventsListBinding from an inflated root view by looking up six child views in a
 * fixed order, with each lookup nested inside the null check on the one before it. The first
 * lookup that yields null ends the chain. The id kept in a mutable variable is then turned into a
 * resource name for the thrown exception.
 */
package app.event.lambdas

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.G1_2
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentEventsListBinding

object EventsListBinder {
    /**
     * Exposes bind as a function value, so a caller that wants a (View) -> binding factory can
     * take it without writing its own lambda.
     */
    @JvmField
    val bindFactory: (View) -> FragmentEventsListBinding = ::bind
    @JvmStatic
    fun bind(rootView: View): FragmentEventsListBinding {
        // Id of the view currently looked up, reported when it is missing
        var id: Int
        val listEvents: RecyclerView?
        val listOngoing: RecyclerView?
        val notifications: CoordinatorLayout?
        val swipeRefresh: EventSwipeRefreshLayout?
        val scrollUp: CardView?
        val announcement: LinearLayout?
        id = 2131362542
        // Each result is cast to a nullable view type, so a null result reaches the check below
        // instead of failing the cast. Setting id before every lookup makes the error name the
        // first missing view.
        listEvents = G1_2.z(2131362542, rootView) as RecyclerView?
        if (listEvents != null) {
            id = 2131363158
            listOngoing = G1_2.z(2131363158, rootView) as RecyclerView?
            if (listOngoing != null) {
                id = 2131363360
                notifications = G1_2.z(2131363360, rootView) as CoordinatorLayout?
                if (notifications != null) {
                    id = 2131363465
                    swipeRefresh = G1_2.z(2131363465, rootView) as EventSwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        id = 2131363578
                        scrollUp = G1_2.z(2131363578, rootView) as CardView?
                        if (scrollUp != null) {
                            id = 2131363579
                            // When all six are present, the root is cast to ConstraintLayout, so a
                            // root of any other type throws ClassCastException instead of the
                            // message below.
                            announcement = G1_2.z(2131363579, rootView) as LinearLayout?
                            if (announcement != null) return FragmentEventsListBinding(
                                rootView as ConstraintLayout,
                                listEvents,
                                listOngoing,
                                swipeRefresh,
                                announcement
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message
        // and throws Resources.NotFoundException for an unknown id.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException(
            "Missing required view with ID: " + resourceName
        )
    }
}
