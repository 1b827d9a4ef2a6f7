package nu.veldezo.event_core.data.model

/** An event's timeline as the API sends it. */
data class Timeline(val items: List<ListUpdate> = emptyList())
