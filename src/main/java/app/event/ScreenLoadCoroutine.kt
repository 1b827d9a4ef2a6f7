package app.event

import app.base.BaseViewModel
import app.tasks.SuspendTaskRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a full load of [owner]: calls the before hook, launches the loading job,
 * waits for it and calls the after hook. Mode 0 runs the event loading steps,
 * any other mode the loading of the base view model.
 */
class ScreenLoadCoroutine(
    val owner: EventViewModel,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                owner.beforeRefresh()
                // The join holds afterRefresh until the mode-4 job ends. That job only launches
                // the steps, so they may still be running.
                val job = scope.launch(block = EventRefreshCoroutine(owner, 4))
                job.join()
                owner.afterRefresh()
            }
            else -> {
                // This uses the BaseViewModel hooks and loading task instead of the event steps.
                val baseViewModel: BaseViewModel = owner
                baseViewModel.beforeRefresh()
                // SuspendTaskRunner returns its result (Any?): run inside a Unit block.
                val job = scope.launch { SuspendTaskRunner(baseViewModel, 4).invoke(this) }
                job.join()
                baseViewModel.afterRefresh()
            }
        }
    }
}
