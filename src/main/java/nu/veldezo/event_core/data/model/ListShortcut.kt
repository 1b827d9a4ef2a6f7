package nu.veldezo.event_core.data.model

/** A shortcut in the timeline's shortcut row. */
data class ListShortcut(val title: String, val url: String? = null)
