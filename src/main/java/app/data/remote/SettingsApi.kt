package app.data.remote

import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.EventSettings
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The settings API: the profile of a user without an account, and an event's settings of that user. */
interface SettingsApi {
    /** Creates (or updates) the profile of a user without an account from the given fields. */
    @PUT("v1/profile")
    suspend fun createProfile(@Body fields: Map<String, @JvmSuppressWildcards Any?>): Profile

    /** Stores the settings of the event [eventId] and answers them as kept (app.auth.RequestContinuation case 7). */
    @PUT("v1/events/{id}/settings")
    suspend fun saveSettings(@Body settings: EventSettings, @Path("id") eventId: Long): EventSettings

    /** The settings of the event [eventId] for the given params (app.auth.RequestContinuation case 8). */
    @POST("v1/events/{id}/settings")
    suspend fun getSettings(@Body params: Map<String, @JvmSuppressWildcards Any?>, @Path("id") eventId: Long): EventSettings

    /** Changes the given settings of the device (its unique identifier) for the event. */
    @PATCH("v1/events/{id}/settings")
    suspend fun updateSettings(
        @Path("id") eventId: Long,
        @Query("unique_identifier") uniqueIdentifier: String,
        @Body settings: Map<String, @JvmSuppressWildcards Any?>,
    )
}
