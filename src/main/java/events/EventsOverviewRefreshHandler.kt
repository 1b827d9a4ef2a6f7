/*
 * Connects the events overview fragment to two framework callbacks. A swipe-to-refresh gesture
 * asks the fragment's view model to reload, and each window-inset pass pushes the toolbar below
 * the inset area.
 */
package events

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class EventsOverviewRefreshHandler(
    val fragment: EventsOverviewFragment
) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        fragment.viewModel.refresh()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 is a WindowInsetsCompat type mask
        val statusInsets = insets.getInsets(519)

        fragment.binding.toolbar.updateLayoutParams<MarginLayoutParams> {
            // The margin is rebuilt from the base dimension on every pass instead of added to the
            // current value, so repeated inset dispatches don't pile up; with a 16px margin and a
            // 24px inset top the result is 40px.
            topMargin = fragment.resources.getDimensionPixelSize(R.dimen.margin) + statusInsets.top
        }

        // Insets are returned unconsumed so child views still receive them.
        return insets
    }
}
