/*
 * Keeps the views of the race-detail bottom sheet: a progress row and its indicator, an error
 * frame and a RecyclerView. There is no inflate or bind here, so the fields are whatever the
 * constructor receives.
 */
package nu.veldezo.event_core.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of the race-detail (JalnoRex) bottom sheet; bound by app.jalnorex.JalnoRexBindingFunction. */
class FragmentJalnoRexBottomSheetBinding(
    private val rootView: NestedScrollView,
    val progressLayout: LinearLayout,
    val progressIndicator: CircularProgressIndicator,
    val errorLayout: FrameLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
