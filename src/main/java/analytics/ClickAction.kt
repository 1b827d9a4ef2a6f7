package analytics

import android.view.View
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** A screen's click listener; [kind] 14: the timeline's "change event" goes back to the events. */
class ClickAction(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as TimelineFragment).switchEvent()
    }
}
