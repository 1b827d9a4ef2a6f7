package app.event.participant

import kotlinx.coroutines.CoroutineScope

/** Kind 1: the live passings of the participant with [participantId] into the store the view model reads. */
class ParticipantIdTask(val viewModel: ParticipantViewModel, val participantId: Long, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.livePassingRepository.refreshPassings(participantId)
    }
}
