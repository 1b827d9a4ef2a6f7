package refresh

import androidx.lifecycle.J_2
import kotlinx.coroutines.CoroutineScope

/** A refresh scheduler's block (R8-merged; [kind] 2: one refresh, each of the scheduler's tasks run by J_2 kind 19). */
class RefreshJob(val scheduler: RefreshScheduler, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        J_2(scheduler, null, 19).invoke(scope)
    }
}
