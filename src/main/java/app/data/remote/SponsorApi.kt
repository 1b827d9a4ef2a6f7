/*
 * Retrofit call that fetches an event's sponsor categories, the event id filling the path's {id}
 * segment.
 */
package app.data.remote

import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Path

/** The event's sponsors, by category. */
interface SponsorApi {
    @GET("v1/events/{id}/sponsors")
    suspend fun getSponsorCategories(@Path("id") eventId: Long): List<SponsorCategory>
}
