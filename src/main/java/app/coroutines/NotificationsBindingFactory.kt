/*
 * Builds a FragmentNotificationsBinding from an inflated root by calling G1_2.z with each of four
 * ids in turn and treating a null result as a missing view. The lookups nest, so the first null
 * stops the chain and the binding is built only when all four are present. The root itself must be
 * a LinearLayout, or the cast at construction throws.
 */
package app.coroutines

import Vg.FragmentNotificationsBinding
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.G1_2
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

// Binds the notifications layout; the error names the first view that is missing.
object NotificationsBindingFactory : Function1<View, FragmentNotificationsBinding> {
    override fun invoke(rootView: View): FragmentNotificationsBinding {
        // id is overwritten just before each lookup, so when the chain stops it holds the id of
        // the view that was not found.
        var id = 2131362079

        val filtersButton = G1_2.z(id, rootView) as EventActionButton?
        if (filtersButton != null) {
            id = 2131362276
            val content = G1_2.z(id, rootView) as LinearLayout?
            if (content != null) {
                id = 2131363158
                val list = G1_2.z(id, rootView) as RecyclerView?
                if (list != null) {
                    id = 2131363465
                    val swipeRefresh = G1_2.z(id, rootView) as EventSwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        return FragmentNotificationsBinding(
                            rootView as LinearLayout,
                            filtersButton,
                            content,
                            list,
                            swipeRefresh,
                        )
                    }
                }
            }
        }

        // If the list lookup fails, for example, id still holds the third id and the message names
        // that resource.
        val name = rootView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
