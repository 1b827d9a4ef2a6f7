package app.data.remote

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimetableEntry
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The races API. */
interface RaceApi {
    /** The event's races; [include] names extra parts (e.g. "route,timelines"), [full] asks for every field. */
    @GET("v1/events/{id}/races")
    suspend fun getRaces(
        @Path("id") eventId: Long,
        @Query("include") include: String? = null,
        @Query("full") full: Boolean? = null,
    ): List<Race>

    /** A race's points of interest. */
    @GET("v1/events/{id}/races/{raceId}/pois")
    suspend fun getPois(@Path("id") eventId: Long, @Path("raceId") raceId: Long): List<Poi>

    /** A race's timetable. */
    @GET("v1/events/{id}/races/{raceId}/timetable")
    suspend fun getTimetable(@Path("id") eventId: Long, @Path("raceId") raceId: Long): List<TimetableEntry>
}
