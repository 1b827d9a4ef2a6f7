package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** A screen's pull to refresh; [kind] 14: the timeline loads again. */
class RefreshAction(val kind: Int, val target: Any?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (target as TimelineFragment).reload()
    }
}
