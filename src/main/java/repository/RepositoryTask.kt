package repository

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterNotNull
import nu.veldezo.event_core.data.model.Participant

/**
 * A liveData block over the participants repository; kind 1 fetches the participant with [participantId]
 * and then follows it as the repository keeps it (followed, unfollowed, polled again).
 */
class RepositoryTask(
    val repository: ParticipantsRepository,
    val participantId: Long,
    unused: Any?,
    val kind: Int,
) : suspend (LiveDataScope<Participant>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Participant>) {
        repository.refreshParticipant(participantId)
        scope.emitSource(repository.getParticipantFlow(participantId).filterNotNull().asLiveData())
    }
}
