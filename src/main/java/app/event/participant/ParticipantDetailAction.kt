package app.event.participant

import app.event.participant.ParticipantViewModel.Companion.isSubscriptionActive
import kotlinx.coroutines.CoroutineScope

/**
 * The participant sheet's actions in the view model's scope; [kind] picks one: 0 the participant and its passings
 * fetched again, 1 the Tracx+ check again (locked without a running subscription), 2 both (a tap on the sheet's
 * live-update ring, ParticipantDetailClickListener kind 0).
 */
class ParticipantDetailAction(val viewModel: ParticipantViewModel, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) viewModel.loadParticipant()
        if (kind != 0) viewModel.isLocked.value = !viewModel.isSubscriptionActive()
    }
}
