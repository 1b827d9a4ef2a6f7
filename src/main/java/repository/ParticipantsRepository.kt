package repository

import app.data.local.ParticipantDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.data.remote.FollowBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Participant

/** The participants the user follows, the user's own participant per event, and participants by id. */
class ParticipantsRepository(private val participantDao: ParticipantDao? = null) {
    /** The participants API (app.auth.RequestContinuation case 3 calls it directly). */
    val api: app.data.remote.ParticipantApi get() = ApiClient.participantApi

    companion object {
        /** Keeps [participants] (a search's answer) as the participants by id. */
        fun store(repository: ParticipantsRepository, participants: List<Participant>) {
            repository.byId.value = repository.byId.value + participants.associateBy { it.id }
        }
    }

    private val followed = MutableStateFlow<List<Participant>>(emptyList())
    private val own = mutableMapOf<Long, Participant>()
    private val byId = MutableStateFlow<Map<Long, Participant>>(emptyMap())
    private val followFailures = MutableSharedFlow<Long>(extraBufferCapacity = 1)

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

    /** The participant with [participantId] as last fetched or changed (null until then). */
    fun getParticipantFlow(participantId: Long): Flow<Participant?> = byId.map { it[participantId] }

    /** [getParticipantFlow] as LiveData. */
    fun observeParticipant(participantId: Long): LiveData<Participant?> = getParticipantFlow(participantId).asLiveData()

    /** Fetches the participant with [participantId] and keeps it, also in the database; the stored one when the API fails. */
    suspend fun refreshParticipant(participantId: Long): ApiResult<Participant> =
        keep(ApiResults.safeCall { ApiClient.participantApi.getParticipant(participantId) }).also {
            if (it is ApiResult.Success) participantDao?.insert(listOf(it.data))
            else participantDao?.getParticipant(participantId)?.let { stored -> byId.value = byId.value + (stored.id to stored) }
        }

    /** The user's own (linked) participant fetched again by its id and kept as the user's participant in its event. */
    suspend fun getOwnParticipant(participantId: Long): ApiResult<Participant> =
        refreshParticipant(participantId).also { if (it is ApiResult.Success) own[it.data.eventId] = it.data }

    /** The participant fetched again: by its id, or with the profile QR [code] read when there is one. */
    suspend fun getParticipant(participantId: Long, code: String?): ApiResult<Participant> =
        if (code == null) refreshParticipant(participantId) else findParticipant(participantId, code)

    /** The participant a scanned profile QR code names: its [participantId] and the code read. */
    suspend fun findParticipant(participantId: Long, code: String): ApiResult<Participant> =
        ApiResults.safeCall { ApiClient.participantApi.findParticipant(participantId, code) }

    /** Follows the participant; one protected by a pin code needs [pinCode]. */
    suspend fun follow(participantId: Long, pinCode: String?): ApiResult<Participant> =
        keep(ApiResults.safeCall { ApiClient.participantApi.follow(participantId, FollowBody(pinCode)) })
            .also { if (it is ApiResult.Failure) followFailures.tryEmit(participantId) }

    suspend fun unfollow(participantId: Long): ApiResult<Participant> =
        keep(ApiResults.safeCall { ApiClient.participantApi.unfollow(participantId) })
            .also { if (it is ApiResult.Failure) followFailures.tryEmit(participantId) }

    /** Takes over the participant's start number for the user (the participant sheet's override). */
    suspend fun overrideStartNumber(participantId: Long): ApiResult<Participant> =
        keep(ApiResults.safeCall { ApiClient.participantApi.overrideStartNumber(participantId) })

    /** Revokes the certificate that proves the participant is the user (the participant sheet's revoke). */
    suspend fun revokeCertificate(participantId: Long): ApiResult<Participant> =
        keep(ApiResults.safeCall { ApiClient.participantApi.revokeCertificate(participantId) })

    /** Each failed follow or unfollow of the participant. */
    fun followFailures(participantId: Long): Flow<Long> = followFailures.filter { it == participantId }

    private fun keep(result: ApiResult<Participant>): ApiResult<Participant> {
        if (result is ApiResult.Success) {
            byId.value = byId.value + (result.data.id to result.data)
            if (result.data.isFollowing) select(result.data) else followed.value = followed.value.filter { it.id != result.data.id }
        }
        return result
    }
}
