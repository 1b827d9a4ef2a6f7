package app.workers

import dranetro.RaceRecapStatusUiState
import dranetro.TracxPlusViewModel
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.R
import kotlin.coroutines.Continuation

/**
 * The race recap status's load: whether the account has Tracx+, then the screen's texts and, with Tracx+, the
 * participant of the `participantId` argument and its race; without Tracx+ the screen is sent on to the subscribe offer.
 */
class CoroutineBlock(val viewModel: TracxPlusViewModel, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subscribed = viewModel.isSubscribed()
        val participant = if (subscribed) viewModel.participantRepository.refreshParticipant(viewModel.participantId).data else null
        val state = viewModel.stateFlow.value as RaceRecapStatusUiState
        viewModel.stateFlow.value = state.copy(
            participant = participant,
            race = participant?.race,
            isRaceRecapAvailable = participant != null,
            title = if (subscribed) R.string.race_recap_title else R.string.tracxplus_title_loading,
            subtitle = if (subscribed) R.string.race_recap_text else R.string.tracxplus_message,
            hasTracxPlus = subscribed,
            isMainButtonEnabled = subscribed,
            navigateToTracxPlusSubscribe = !subscribed,
        )
    }
}
