package observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** A screen's observer; [kind] 12: the user's participant into the timeline's profile header. */
class TimelineObserver(val kind: Int, val fragment: TimelineFragment) : Observer<Participant?> {
    override fun onChanged(value: Participant?) {
        fragment.profileHeaderAdapter.participant = value
    }
}
