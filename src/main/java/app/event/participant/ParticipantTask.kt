package app.event.participant

import androidx.lifecycle.asFlow
import app.event.participant.ParticipantViewModel.Companion.isSubscriptionActive
import kotlinx.coroutines.CoroutineScope
import repository.RaceRepository

/** The participant view model's start-up work; kind picks the task. */
class ParticipantTask(val viewModel: ParticipantViewModel, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The event's races with their routes (the participant's race, drawn on the map) into the race store.
            4 -> RaceRepository.refreshRoutes(viewModel.raceRepository)
            // The participant's race, as the store keeps it, is what the sheet's map draws.
            5 -> viewModel.passingMapLiveData.asFlow().collect { viewModel.mutableLivePassing.value = it }
            // Without a running Tracx+ subscription the participant's details stay locked.
            else -> viewModel.isLocked.value = !viewModel.isSubscriptionActive()
        }
    }
}
