package nu.veldezo.event_core.data.model

/** The events overview as the API sends it (also the row DatabaseCallable kind 9 reads). */
data class EventsOverview(
    val id: Int,
    val sports: List<SportCount>,
    val today: EventCategoryCollection,
    val upcoming: EventCategoryCollection,
    val finished: EventCategoryCollection,
    val countries: List<CountryCount>,
)
