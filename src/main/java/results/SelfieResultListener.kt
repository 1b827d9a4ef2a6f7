package results

import android.os.Bundle
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** A fragment result listener; [kind] 10: a selfie was removed, so the timeline loads again without it. */
class SelfieResultListener(val kind: Int, val fragment: TimelineFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.timelineViewModel.loadTimeline()
    }
}
