package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.local.LivePassingDao
import app.session.SessionInfo
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.LivePassing

/** The live passings of participants at timing points: fetched from the API, kept in the live_passing table. */
class LivePassingRepository(val dao: LivePassingDao) {
    /** Fetches the participant's passings and keeps them; a failure keeps the stored ones. */
    suspend fun refreshPassings(participantId: Long) {
        val result = ApiResults.safeCall { ApiClient.participantApi.getPassings(participantId) }
        if (result is ApiResult.Success) dao.insertAll(result.data)
    }

    /** The participant's stored passings, each with the participant and the timing loop passed. */
    suspend fun getStoredPassings(participantId: Long): List<LivePassing> = dao.getPassings(participantId)

    /** Fetches the current event's live passings and keeps them; a failure keeps the stored ones. */
    suspend fun fetchLivePassings(): ApiResult<List<LivePassing>> =
        ApiResults.safeCall { ApiClient.participantApi.getLivePassings(SessionInfo.getEventId()) }.also {
            if (it is ApiResult.Success) dao.insertAll(it.data)
        }

    /** Each participant's latest passing in the race (where they are now), the one furthest along first. */
    fun latestForRace(raceId: Long): LiveData<List<LivePassing>> = dao.forRace(raceId).map { passings ->
        passings.groupBy { it.participantId }.values
            .map { own -> own.maxBy { it.passingTime } }
            .sortedByDescending { it.distanceFromStart }
    }
}
