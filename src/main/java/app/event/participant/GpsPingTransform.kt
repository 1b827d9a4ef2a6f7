package app.event.participant

import app.data.repository.GpsPingRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nu.veldezo.event_core.data.model.Participant

/** For each participant value, the GPS pings the repository keeps for that participant. */
class GpsPingTransform(
    unused: Any?,
    val repository: GpsPingRepository,
    val viewModel: ParticipantViewModel,
) : suspend (FlowCollector<List<String>>, Participant) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<String>>, participant: Participant) {
        collector.emitAll(repository.getPings(participant.id))
    }
}
