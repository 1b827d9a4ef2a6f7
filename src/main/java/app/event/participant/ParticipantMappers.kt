package app.event.participant

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import util.Quad

/** The participant view model's LiveData mappers; kind picks the one. */
class ParticipantMappers<R>(val viewModel: ParticipantViewModel, val kind: Int) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (kind) {
        // The race as the participant carries it.
        0 -> MutableLiveData((value as Participant).race)
        // The participant's race as the race repository keeps it (with its route, for the map).
        1 -> viewModel.raceRepository.observeRace((value as Participant).raceId)
        // The participant's latest live passing (rows of live_passing come in passing order).
        2 -> ((value as Quad<*, *, *, *>).first as List<*>?)?.lastOrNull()
        // Whether the participant is the signed-in user's own: only they pause or resume their tracking.
        3 -> (value as Pair<*, *>).let { (profile, participant) ->
            participant != null && (profile as Profile?)?.participant?.id == (participant as Participant).id
        }
        // The name the sheet shows.
        else -> (value as Participant).fullName()
    } as R
}
