package nu.veldezo.event_core.data.model

/** A shortcut in the timeline's shortcut row (the home sorts the shown ones first, by position). */
data class ListShortcut(@JvmField val id: Long, val title: String, val url: String? = null, val isHidden: Boolean = false, val position: Int = 0)
