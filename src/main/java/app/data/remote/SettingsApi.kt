package app.data.remote

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/** The settings API: an event's settings of a user without an account. */
interface SettingsApi {
    /** Changes the given settings of the device (its unique identifier) for the event. */
    @PATCH("v1/events/{id}/settings")
    suspend fun updateSettings(
        @Path("id") eventId: Long,
        @Query("unique_identifier") uniqueIdentifier: String,
        @Body settings: Map<String, @JvmSuppressWildcards Any?>,
    )
}
