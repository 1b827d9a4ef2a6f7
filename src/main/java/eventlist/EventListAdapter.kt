package eventlist

import listitems.EventListItem
import listitems.RowAdapter
import nu.veldezo.event_core.data.model.Event

/** A list of events by name; a tap hands the row's event to [onItemClick] (LambdaDispatcher kind 10). */
class EventListAdapter(items: List<EventListItem>, val onItemClick: (Event) -> Unit) : RowAdapter<EventListItem>(items, 10) {
    override fun text(item: EventListItem) = item.value.name
}
