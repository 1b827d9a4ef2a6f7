package eventlist

import listitems.RowAdapter
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant

/** A list of participants by name; a tap hands the participant's event to [onEventClick] (LambdaDispatcher kind 11). */
class ParticipantListAdapter(items: List<Participant>, val onEventClick: (Event) -> Unit) : RowAdapter<Participant>(items, 11) {
    override fun text(item: Participant) = item.name
}
