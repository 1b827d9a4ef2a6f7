package app.data.model

import nu.veldezo.event_core.data.model.ListShortcut

/** The shortcut list of an event, as stored. */
data class Selection(val eventId: Long, val items: List<ListShortcut>)
