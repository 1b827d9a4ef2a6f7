package app.data.remote

import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The selfies API: the event's selfie overlays, sending a selfie to the event, removing one of the user's selfies. */
interface SelfieApi {
    @DELETE("v1/selfies/{selfieId}")
    suspend fun deleteSelfie(@Path("selfieId") selfieId: Long)

    @GET("v1/events/{eventId}/selfie-overlays")
    suspend fun getOverlays(@Path("eventId") eventId: Long): List<SelfieOverlay>

    @Multipart
    @POST("v1/events/{eventId}/selfies")
    suspend fun uploadSelfie(@Path("eventId") eventId: Long, @Part(value = "image\"; filename=\"selfie.jpg\"") image: RequestBody)
}
