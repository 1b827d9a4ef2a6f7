package app.eventcore.tasks

import kotlinx.coroutines.CoroutineScope
import search.QueryHolder

/** Suspend steps picked by [tag]; 13: the event search with an empty query shows no results (DispatchLambda kind 15). */
class TaggedSuspendLambda(val target: Any?, val tag: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            13 -> (target as QueryHolder).results.value = null
        }
    }
}
