package app.data.remote

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import nu.veldezo.shared.data.model.PagedCollection

/** The API calls of an event's timeline. */
interface TimelineApi {
    @GET("v1/events/{id}/timeline")
    suspend fun getTimeline(@Path("id") eventId: Long): Timeline

    @GET("v1/events")
    suspend fun getEvents(): List<Event>

    /** A page of the events [filter] keeps (the events list). */
    @GET("v1/events")
    suspend fun getEventsPage(@Query("page") page: Int, @QueryMap filter: Map<String, String>): PagedCollection<Event>

    /** The events list's page at [url] (a page's next link). */
    @GET
    suspend fun getEventsPage(@Url url: String): PagedCollection<Event>

    /** A page of all events (app.auth.RequestContinuation case 2 stores the first). */
    @GET("v1/events")
    suspend fun getShows(@Query("page") page: Int): PagedCollection<Event>

    /** The events whose names hold [query]. */
    @GET("v1/events")
    suspend fun searchEvents(@Query("query") query: String): List<Event>

    @GET("v1/events/{id}/explore/header")
    suspend fun getExploreHeader(@Path("id") eventId: Long): ExploreHeaderComponent

    @GET("v1/events/overview")
    suspend fun getEventsOverview(): EventsOverview

    @PUT("v1/events/{id}/favorite")
    suspend fun setFavorite(@Path("id") eventId: Long, @Body favorite: Map<String, Boolean>)

    @GET("v1/events/{id}/notifications/unread")
    suspend fun getUnreadCount(@Path("id") eventId: Long): NotificationsUnread
}
