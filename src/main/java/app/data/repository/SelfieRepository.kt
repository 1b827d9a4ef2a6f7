package app.data.repository

import app.data.remote.SelfieApi
import app.session.SessionInfo
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository for selfies.
 */
class SelfieRepository(private val selfieApi: SelfieApi) {
    suspend fun removeSelfie(selfieId: Long): ApiResult<Unit> = ApiResults.safeCall { selfieApi.deleteSelfie(selfieId) }

    /** The current event's selfie overlays (fetched by SuspendTask kind 23 through G2.ListingRequest). */
    suspend fun getOverlays(): List<SelfieOverlay> = selfieApi.getOverlays(SessionInfo.getEventId())

    /** Sends the selfie's JPEG bytes to the current event. */
    suspend fun uploadSelfie(image: ByteArray): ApiResult<Unit> =
        ApiResults.safeCall { selfieApi.uploadSelfie(SessionInfo.getEventId(), image.toRequestBody("image/jpeg".toMediaType())) }
}
