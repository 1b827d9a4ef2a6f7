package search

/** Where a search is. */
sealed interface SearchState

/** A search is going on. */
object SearchActive : SearchState
