/*
 * Turns the bottom sheet's root view into FragmentJalnoRexBottomSheetBinding by finding four
 * required children in a fixed order and casting the root to NestedScrollView. The first child
 * that cannot be found stops the chain with a NullPointerException naming its resource, and a root
 * of another type fails the cast with ClassCastException.
 */
package app.jalnorex

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import nu.veldezo.event_core.databinding.FragmentJalnoRexBottomSheetBinding

class JalnoRexBindingFunction : (View) -> FragmentJalnoRexBottomSheetBinding {
    companion object {
        /**
         * One shared instance; invoke keeps no state between calls, so one instance serves every
         * view.
         */
        val BINDER = JalnoRexBindingFunction()
    }

    override fun invoke(view: View): FragmentJalnoRexBottomSheetBinding {
        var missingId = 2131362107
        val progressLayout = G1_2.z(2131362107, view) as LinearLayout?
        if (progressLayout != null) {
            missingId = 2131362801
            val progressIndicator = G1_2.z(2131362801, view) as CircularProgressIndicator?
            if (progressIndicator != null) {
                missingId = 2131363045
                val errorLayout = G1_2.z(2131363045, view) as FrameLayout?
                if (errorLayout != null) {
                    missingId = 2131363046
                    val adapter = G1_2.z(2131363046, view) as RecyclerView?
                    if (adapter != null) {
                        return FragmentJalnoRexBottomSheetBinding(
                            view as NestedScrollView, progressLayout, progressIndicator, errorLayout, adapter
                        )
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }
}
