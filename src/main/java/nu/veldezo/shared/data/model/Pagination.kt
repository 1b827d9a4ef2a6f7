package nu.veldezo.shared.data.model

/** A page of a paged list; [links] holds the next page's address, if any; [total] the count of items in all pages. */
data class Pagination(val page: Int = 1, val pageCount: Int = 1, @JvmField val links: Links = Links(), val total: Int = 0) {
    data class Links(@JvmField val next: String? = null)
}
