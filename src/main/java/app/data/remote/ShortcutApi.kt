package app.data.remote

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path

/** The shortcuts API. */
interface ShortcutApi {
    /** The shortcut card of one race. */
    @GET("v1/events/{eventId}/races/{raceId}/shortcut")
    suspend fun getRaceShortcut(@Path("raceId") raceId: Long, @Path("eventId") eventId: Long): Shortcut

    /** The event's shortcut list. */
    @GET("v1/events/{eventId}/shortcuts")
    suspend fun getShortcuts(@Path("eventId") eventId: Long): List<ListShortcut>
}
