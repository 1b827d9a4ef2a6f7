package app.event.participant

import app.event.participant.ParticipantViewModel.Companion.isSubscriptionActive
import kotlinx.coroutines.CoroutineScope

/** The participant sheet's Tracx+ check again ([kind] 1): locked without a running subscription. */
class ParticipantSuspendCoroutine(val viewModel: ParticipantViewModel, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLocked.value = !viewModel.isSubscriptionActive()
    }
}
