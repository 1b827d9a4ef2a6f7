/*
 * Binds a CoordinatorLayout screen with an app bar, two recycler views, a swipe-refresh layout,
 * several buttons and a compose banner. inflate creates the tree and hands it to bind, which
 * resolves all twelve children by ID in one pass.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_timeline, as the Android build generates it. */
class FragmentTimelineBinding private constructor(
    private val rootView: CoordinatorLayout,
    val appBarTimeline: AppBarLayout,
    val backgroundImage: ImageView,
    val changeEvent: Button,
    val chat: ImageButton,
    val collapsingToolbar: CollapsingToolbarLayout,
    val eventName: TextView,
    val headerList: RecyclerView,
    val list: RecyclerView,
    val liveTracking: Button,
    val refreshlayout: SwipeRefreshLayout,
    val toolbarContent: LinearLayout,
    val tourBanner: ComposeView,
) : ViewBinding {
    /**
     * Narrowed to CoordinatorLayout so callers get the root's own type without casting.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTimelineBinding {
            // The parent, when given, only supplies layout parameters here; attaching is left to
            // the next line.
            val root = inflater.inflate(R.layout.fragment_timeline, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentTimelineBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the root is cast first and the first
            // missing or wrongly typed child in this order is the one that throws. The order must
            // match the constructor's parameter order, since each lookup's view type comes from
            // the parameter it fills.
            return FragmentTimelineBinding(
                rootView as CoordinatorLayout, required(R.id.app_bar_timeline), required(R.id.background_image),
                required(R.id.change_event), required(R.id.chat), required(R.id.collapsing_toolbar), required(R.id.event_name),
                required(R.id.header_list), required(R.id.list), required(R.id.live_tracking), required(R.id.refreshlayout),
                required(R.id.toolbar_content), required(R.id.tour_banner),
            )
        }
    }
}
