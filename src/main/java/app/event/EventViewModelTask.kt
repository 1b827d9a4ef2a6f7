package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 0: the full load (ScreenLoadCoroutine's mode 0): the refresh hooks around the loading steps. */
class EventViewModelTask(val viewModel: EventViewModel, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.beforeRefresh()
        scope.launch(block = EventRefreshCoroutine(viewModel, 4)).join()
        viewModel.afterRefresh()
    }
}
