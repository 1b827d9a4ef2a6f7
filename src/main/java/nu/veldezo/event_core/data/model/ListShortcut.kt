package nu.veldezo.event_core.data.model

/** A shortcut in the timeline's shortcut row. */
data class ListShortcut(@JvmField val id: Long, val title: String, val url: String? = null)
