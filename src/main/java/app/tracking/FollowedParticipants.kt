package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.first
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Participant
import repository.ParticipantsRepository

/** The participants the user follows, by race (the tracking view model's preferenceManager), kept by [participants]. */
class FollowedParticipants(private val participants: ParticipantsRepository) {
    /** The followed participants of the race [raceId]. */
    fun getForRace(raceId: Long): LiveData<List<Participant>> =
        participants.participants().map { followed -> followed.filter { it.raceId == raceId } }

    /** Fetches each followed participant anew (one no longer followed is dropped); fails with the first failure. */
    suspend fun refresh(): ApiResult<List<Participant>> = ApiResults.safeCall {
        participants.participantsFlow().first().map { participant ->
            when (val result = participants.refreshParticipant(participant.id)) {
                is ApiResult.Success -> result.data
                is ApiResult.Failure -> throw result.error
            }
        }
    }
}
