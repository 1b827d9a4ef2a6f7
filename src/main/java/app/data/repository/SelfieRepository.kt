package app.data.repository

import app.data.remote.SelfieApi
import network.ApiResult
import network.ApiResults

/**
 * Repository for selfies.
 */
class SelfieRepository(private val selfieApi: SelfieApi) {
    suspend fun removeSelfie(selfieId: Long): ApiResult<Unit> = ApiResults.safeCall { selfieApi.deleteSelfie(selfieId) }
}
