package listitems

import nu.veldezo.event_core.data.model.Event

/** One row of an event list: its [value] is the event. */
data class EventListItem(val value: Event)
