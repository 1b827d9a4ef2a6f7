package nu.veldezo.shared.data.model

/** One page of a paged API list: its items and where it stands among the pages. */
data class PagedCollection<T>(val data: List<T> = emptyList(), val pagination: Pagination = Pagination())
