package nu.veldezo.shared.data.model

/** A page of a paged list; [links] holds the next page's address, if any. */
data class Pagination(val page: Int = 1, val pageCount: Int = 1, @JvmField val links: Links = Links()) {
    data class Links(@JvmField val next: String? = null)
}
