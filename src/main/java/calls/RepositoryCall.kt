package calls

import nu.veldezo.event_core.data.model.Event
import repository.EventRepository

/**
 * A request through a repository, run by ApiResults.safeCall; its one [kind] called (5, viewer.MultiCaseSuspendLambda
 * kind 20) fetches the event [argument] again (the stored one when the API cannot be reached).
 */
class RepositoryCall(
    val argument: Any?,
    val repository: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository as EventRepository).getEvent((argument as Event).id)
}
