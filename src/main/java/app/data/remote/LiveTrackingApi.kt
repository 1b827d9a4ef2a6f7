package app.data.remote

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The participant's own GPS live-tracking session as the app reports it: its state (Started, Paused, Finished). */
interface LiveTrackingApi {
    @PUT("v1/participants/{id}/live-tracking")
    suspend fun updateSession(@Path("id") participantId: Long, @Body body: LiveTrackingBody)
}

data class LiveTrackingBody(val state: String, val raceId: Long, val type: String)
