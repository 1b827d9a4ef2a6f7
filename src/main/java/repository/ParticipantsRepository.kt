package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Participant

/** The participants the user follows, and the user's own participant per event. */
class ParticipantsRepository {
    private val followed = MutableStateFlow<List<Participant>>(emptyList())
    private val own = mutableMapOf<Long, Participant>()

    fun participants(): LiveData<List<Participant>> = followed.asLiveData()

    fun participantsFlow(): Flow<List<Participant>> = followed

    fun select(participant: Participant) {
        if (followed.value.none { it.id == participant.id }) followed.value = followed.value + participant
    }

    fun getParticipant(eventId: Long): Participant? = own[eventId]

    suspend fun fetchParticipant(eventId: Long): ApiResult<Participant> =
        ApiResults.safeCall { ApiClient.startupApi.getParticipant(eventId) }.also {
            if (it is ApiResult.Success) own[eventId] = it.data
        }
}
