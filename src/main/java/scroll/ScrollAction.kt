package scroll

import android.view.View
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** A list's scroll listener; [kind] 2: the timeline's app bar shows itself lifted while the list is scrolled down. */
class ScrollAction(val fragment: TimelineFragment, val kind: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.binding.appBarTimeline.isLifted = view.canScrollVertically(-1)
    }
}
