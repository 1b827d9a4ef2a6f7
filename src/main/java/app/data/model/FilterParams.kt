package app.data.model

/** The event-list filter (stored as one row; EventFilterRepository reads it as EventFilter). */
data class FilterParams(val id: Long = 0)
