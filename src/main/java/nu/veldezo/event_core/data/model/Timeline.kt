package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

/** An event's timeline as the API sends it (and as the timeline table stores it: header, shortcuts, updates as JSON). */
data class Timeline(
    val id: Long = 0,
    val pagination: Pagination? = null,
    /** Not read from the API's JSON (its components are abstract here); the stored timeline keeps them. */
    @Transient val header: List<TimelineHeaderComponent> = emptyList(),
    val shortcuts: List<ListShortcut> = emptyList(),
    val items: List<ListUpdate> = emptyList(),
)
