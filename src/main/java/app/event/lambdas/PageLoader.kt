/*
 * Runs in the view model's coroutine scope and works only on that view model's repositories and
 * LiveData; the scope argument is not read.
 */
package app.event.lambdas

import common.dataOrNull
import kotlinx.coroutines.CoroutineScope
import livedata.addItems
import livedata.clearItems
import model.EventFilter

// Kind 0 reloads the events for [filter]; any other kind stores [filter] (or an empty one).
class PageLoader(
    val viewModel: EventListViewModel,
    val filter: EventFilter?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val mediator = viewModel.mediator
                val collection = viewModel.eventRepository.getEvents(filter).dataOrNull()
                // When dataOrNull yields null, the current list and pagination stay as they were.
                if (collection != null) {
                    // Clearing first makes a reload replace the list instead of appending to it.
                    mediator.clearItems()
                    viewModel.pagination = collection.pagination
                    mediator.addItems(collection.data)
                }
            }
            else -> {
                viewModel.eventFilterRepository.saveEventFilter(filter ?: EventFilter())
            }
        }
    }
}
