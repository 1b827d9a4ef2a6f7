package nu.veldezo.event_core.data.model

/** The first [events] of a [category] of the overview, out of [totalCount]. */
data class EventCategoryCollection(
    @JvmField val id: Long,
    val category: EventCategory = EventCategory.UPCOMING,
    val events: List<Event> = emptyList(),
    val totalCount: Int = 0,
)
