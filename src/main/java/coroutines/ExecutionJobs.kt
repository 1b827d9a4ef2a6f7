package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** A request's execution job as ktor makes it: [create] is SupervisorJob(). */
object ExecutionJobs {
    @JvmStatic
    fun create(): CompletableJob = SupervisorJob()
}
