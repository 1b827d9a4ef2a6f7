package app.tasks

import app.jalnorex.JalnoRexViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A race's load launched in a view model's scope (R8-merged suspend lambdas; [kind] picks the job, [target] is
 * the view model). Kind 12: the race's points of interest fetched into the cache, the view model loading
 * meanwhile.
 */
class RaceLoadJob(
    private val target: Any,
    private val raceId: Long,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = target as JalnoRexViewModel
        viewModel.beforeRefresh()
        viewModel.raceRepository.refreshPois(raceId)
        viewModel.afterRefresh()
    }
}
