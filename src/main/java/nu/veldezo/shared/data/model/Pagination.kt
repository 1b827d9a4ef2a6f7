package nu.veldezo.shared.data.model

/** A page of a paged list. */
data class Pagination(val page: Int = 1, val pageCount: Int = 1)
