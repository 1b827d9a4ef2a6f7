/*
 * Retrofit interface that fetches the contact details of one event.
 */
package app.data.remote

import nu.veldezo.event_core.data.model.ContactInfo
import retrofit2.http.GET
import retrofit2.http.Path

/** The event contact-info API. */
interface ContactApi {
    /**
     * eventId fills {id}, and the response body is decoded as ContactInfo.
     */
    @GET("v1/events/{id}/contact")
    suspend fun getContactInfo(@Path("id") eventId: Long): ContactInfo
}
