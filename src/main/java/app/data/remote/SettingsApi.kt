package app.data.remote

import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The settings API: the profile of a user without an account, and an event's settings of that user. */
interface SettingsApi {
    /** Creates (or updates) the profile of a user without an account from the given fields. */
    @PUT("v1/profile")
    suspend fun createProfile(@Body fields: Map<String, @JvmSuppressWildcards Any?>): Profile

    /** Changes the given settings of the device (its unique identifier) for the event. */
    @PATCH("v1/events/{id}/settings")
    suspend fun updateSettings(
        @Path("id") eventId: Long,
        @Query("unique_identifier") uniqueIdentifier: String,
        @Body settings: Map<String, @JvmSuppressWildcards Any?>,
    )
}
