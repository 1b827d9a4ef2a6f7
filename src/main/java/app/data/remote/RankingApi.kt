package app.data.remote

import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The rankings API. */
interface RankingApi {
    /** Rankings whose names match [query]. */
    @GET("v1/rankings")
    suspend fun searchRankings(@Query("query") query: String): List<Map<String, Any?>>

    /** The ranked participants whose names hold [query] (app.auth.RequestContinuation case 6). */
    @GET("v1/rankings/participants")
    suspend fun fetchRankings(@Query("query") query: String): PagedCollection<Participant>

    /** The filters rankings can be narrowed by, for [query]. */
    @GET("v1/rankings/filters")
    suspend fun getFilterOptions(@Query("query") query: String): List<FilterOption>

    /** The rankings (id, name) of the event's race [raceId]. */
    @GET("v1/events/{eventId}/races/{raceId}/rankings")
    suspend fun getRaceRankings(@Path("eventId") eventId: Long, @Path("raceId") raceId: Long): List<Map<String, Any?>>

    /** A page of the event's ranking [rankingId]. */
    @GET("v1/events/{eventId}/rankings/{rankingId}")
    suspend fun getRankingPage(
        @Path("eventId") eventId: Long,
        @Path("rankingId") rankingId: Long,
        @Query("query") query: String?,
        @QueryMap filters: Map<String, String>,
    ): RankingPagedCollection
}
