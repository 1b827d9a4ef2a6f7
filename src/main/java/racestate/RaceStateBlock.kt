package racestate

import androidx.lifecycle.LiveDataScope
import network.ApiResult
import nu.veldezo.event_core.data.model.Participant
import race.RaceViewModel

/** Kind 16: the race view's participant while racing, fetched again from the API. */
class RaceStateBlock(val viewModel: RaceViewModel, unused: Any?, val kind: Int) : suspend (LiveDataScope<Participant?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Participant?>) {
        val id = viewModel.participant.value?.id ?: return
        val result = viewModel.repository.refreshParticipant(id)
        if (result is ApiResult.Success) scope.emit(result.data)
    }
}
