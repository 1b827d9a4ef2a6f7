package app.data.remote

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ReplayPassing
import retrofit2.http.GET
import retrofit2.http.Path

/** The Tracx+ screens' calls: a participant to compare with, and a participant's passings to replay. */
interface TracxPlusApi {
    @GET("v1/events/{eventId}/participants/{participantId}")
    suspend fun getParticipant(@Path("eventId") eventId: Long, @Path("participantId") participantId: Long): Participant

    @GET("v1/events/{eventId}/participants/{participantId}/replay")
    suspend fun getReplay(@Path("eventId") eventId: Long, @Path("participantId") participantId: Long): List<ReplayPassing>
}
