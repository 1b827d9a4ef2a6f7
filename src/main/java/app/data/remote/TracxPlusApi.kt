package app.data.remote

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ReplayPassing
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The Tracx+ screens' calls: participants to compare with, and a participant's passings to replay. */
interface TracxPlusApi {
    @GET("v1/events/{eventId}/participants/{participantId}")
    suspend fun getParticipant(@Path("eventId") eventId: Long, @Path("participantId") participantId: Long): Participant

    /** The event's participants: those whose name holds [query], of [category], or from [source] ("tracx"); all when none given. */
    @GET("v1/events/{eventId}/participants")
    suspend fun getParticipants(
        @Path("eventId") eventId: Long,
        @Query("query") query: String? = null,
        @Query("category") category: String? = null,
        @Query("source") source: String? = null,
    ): List<Participant>

    @GET("v1/events/{eventId}/participants/{participantId}/replay")
    suspend fun getReplay(@Path("eventId") eventId: Long, @Path("participantId") participantId: Long): List<ReplayPassing>
}
