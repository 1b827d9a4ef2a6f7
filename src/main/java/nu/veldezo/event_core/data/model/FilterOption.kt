package nu.veldezo.event_core.data.model

/** A filter the user can set (e.g. a ranking's class), by its key. */
data class FilterOption(val key: String)
