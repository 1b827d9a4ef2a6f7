package app.tracking

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/** A page of the tracking map's passings pager: one participant's row, or the race's passings. */
sealed class PassingItem {
    data class Participant(val info: ParticipantPassingInfo) : PassingItem()

    data class Passings(val passings: List<LivePassing>, val timingLoops: List<TimingLoop>) : PassingItem()
}
