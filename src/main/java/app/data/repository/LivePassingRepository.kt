package app.data.repository

import app.data.local.LivePassingDao
import network.ApiClient
import network.ApiResult
import network.ApiResults

/** The live passings of participants at timing points: fetched from the API, kept in the live_passing table. */
class LivePassingRepository(val dao: LivePassingDao) {
    /** Fetches the participant's passings and keeps them; a failure keeps the stored ones. */
    suspend fun refreshPassings(participantId: Long) {
        val result = ApiResults.safeCall { ApiClient.participantApi.getPassings(participantId) }
        if (result is ApiResult.Success) dao.insertAll(result.data)
    }
}
