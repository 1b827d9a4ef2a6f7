package app.event.participant

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/** Kind 0: the map's state, the participant's race (its route) with the participant. */
class MapStateCombiner(val viewModel: ParticipantViewModel, unused: Any?, val kind: Int) : suspend (Race?, Participant) -> Pair<Race?, Participant> {
    override suspend fun invoke(race: Race?, participant: Participant): Pair<Race?, Participant> = race to participant
}
