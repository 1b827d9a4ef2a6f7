package app.event.participant

import kotlinx.coroutines.CoroutineScope

/** The participant sheet's reload ([kind] 0): the participant and its passings fetched again. */
class ParticipantCoroutine(val viewModel: ParticipantViewModel, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadParticipant()
    }
}
