package coroutines

import app.main.tasks.StartupViewModel
import kotlinx.coroutines.CoroutineScope

/** Suspend blocks run on a view model's scope, picked by [caseIndex]: 20 refreshes what start-up loads. */
class MultiCaseSuspendLambda(
    val self: Any?,
    val arg: Any?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            20 -> (self as StartupViewModel).startupRepository.refreshAll()
        }
    }
}
