package coroutines

import app.main.tasks.StartupViewModel
import app.workers.CoroutineBlock
import dranetro.TracxPlusViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks run on a view model's scope, picked by [caseIndex]: 20 refreshes what start-up loads; 26 loads the race
 * recap status again (TracxPlusViewModel, as its screen does on opening).
 */
class MultiCaseSuspendLambda(
    val self: Any?,
    val arg: Any?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            20 -> (self as StartupViewModel).startupRepository.refreshAll()
            26 -> CoroutineBlock(self as TracxPlusViewModel, null).invoke(scope)
        }
    }
}
