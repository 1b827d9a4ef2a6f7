package app.data.model

import core.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/** The event-list filter (stored as one row, the columns app.database.DatabaseCallable kind 7 reads; EventFilterRepository reads it as EventFilter). */
data class FilterParams(
    val id: Int = 0,
    val query: String? = null,
    val sports: List<Sport>? = null,
    val date: DateRange? = null,
    val dateAfter: ZonedDateTime? = null,
    val country: Country? = null,
    val distances: List<Int>? = null,
    val states: List<RaceState>? = null,
    val radius: EventFilterRadius? = null,
    val sortBy: List<String>? = null,
    val sortDescending: Boolean? = null,
)
