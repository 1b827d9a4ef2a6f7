package search

import kotlinx.coroutines.CoroutineScope
import network.ApiResult

/** The event search's steps (kind 0: the events whose names hold [query]; DispatchLambda kind 15 starts it). */
class SearchLambda(val holder: QueryHolder, val query: String, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.eventRepository.searchEvents(query) as? ApiResult.Success)?.data?.let { holder.results.value = it }
    }
}
