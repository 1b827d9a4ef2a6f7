package nu.veldezo.shared.data.model

/** A page of a paged list: its items and where it stands. */
data class PagedCollection<T>(val data: List<T> = emptyList(), val pagination: Pagination? = null)
