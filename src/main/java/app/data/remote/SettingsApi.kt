package app.data.remote

import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.Body
import retrofit2.http.PUT

/** The settings API. */
interface SettingsApi {
    /** Creates (or updates) the profile of a user without an account from the given fields. */
    @PUT("v1/profile")
    suspend fun createProfile(@Body fields: Map<String, @JvmSuppressWildcards Any?>): Profile
}
