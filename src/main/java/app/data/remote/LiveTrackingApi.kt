package app.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The participant's own GPS live-tracking session as the app reports it: its state (Started, Paused, Finished). */
interface LiveTrackingApi {
    @PUT("v1/participants/{id}/live-tracking")
    suspend fun updateSession(@Path("id") participantId: Long, @Body body: LiveTrackingBody)

    /** A GPS position of the session (one of the service's locations). */
    @POST("v1/participants/{id}/gps-pings")
    suspend fun sendPing(@Path("id") participantId: Long, @Body ping: GpsPingBody)
}

data class LiveTrackingBody(val state: String, val raceId: Long, val type: String)

/** One GPS position of the session as sent: where, how fast, when (ISO time). */
data class GpsPingBody(val latitude: Double, val longitude: Double, val speed: Float, val timestamp: String)
