package search

/** The event search's view model under the name DispatchLambda kind 15 uses (its running search is searchJob). */
typealias QueryHolder = SearchRepository
