package participant

import androidx.lifecycle.LiveDataScope
import nu.veldezo.event_core.data.model.Participant
import race.RaceViewModel

/** Kind 1: the race view's participant, as last fetched or changed (a participant not racing is not fetched again). */
class ParticipantBlock(val viewModel: RaceViewModel, unused: Any?, val kind: Int) : suspend (LiveDataScope<Participant?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Participant?>) {
        val id = viewModel.participant.value?.id ?: return
        scope.emitSource(viewModel.repository.observeParticipant(id))
    }
}
