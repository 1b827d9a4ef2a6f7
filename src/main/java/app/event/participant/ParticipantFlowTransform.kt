package app.event.participant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState

/** Kind 0: the state of the participant the upstream gives (not started, racing, paused, finished), once per change. */
class ParticipantFlowTransform(val upstream: Flow<Participant?>, val kind: Int) : Flow<ParticipantState> {
    override suspend fun collect(collector: FlowCollector<ParticipantState>) =
        upstream.filterNotNull().map { it.state }.distinctUntilChanged().collect(collector)
}
