package app.data.remote

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import nu.veldezo.shared.data.model.PagedCollection

/** The participants API: one participant, its passings, and following or unfollowing them. */
interface ParticipantApi {
    @GET("v1/participants/{id}")
    suspend fun getParticipant(@Path("id") participantId: Long): Participant

    /** The participant a scanned profile QR code names, with the code read. */
    @GET("v1/participants/{id}")
    suspend fun findParticipant(@Path("id") participantId: Long, @Query("code") code: String): Participant

    /** A participant protected by a pin code is followed only with its code. */
    @POST("v1/participants/{id}/follow")
    suspend fun follow(@Path("id") participantId: Long, @Body body: FollowBody): Participant

    /** The participant's passings at the timing points so far. */
    /** The live passings of the event's participants so far (the tracking map's positions). */
    @GET("v1/events/{id}/passings")
    suspend fun getLivePassings(@Path("id") eventId: Long): List<LivePassing>

    @GET("v1/participants/{id}/passings")
    suspend fun getPassings(@Path("id") participantId: Long): List<LivePassing>

    /** The participants whose names hold [query] (app.auth.RequestContinuation case 3). */
    @GET("v1/participants")
    suspend fun search(@Query("query") query: String): PagedCollection<Participant>

    /** The user takes over the participant's start number. */
    @POST("v1/participants/{id}/start-number/override")
    suspend fun overrideStartNumber(@Path("id") participantId: Long): Participant

    /** The certificate that proves the participant is the user is revoked. */
    @DELETE("v1/participants/{id}/certificate")
    suspend fun revokeCertificate(@Path("id") participantId: Long): Participant

    @DELETE("v1/participants/{id}/follow")
    suspend fun unfollow(@Path("id") participantId: Long): Participant
}

data class FollowBody(val pinCode: String?)
