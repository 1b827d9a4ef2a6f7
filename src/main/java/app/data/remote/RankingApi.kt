package app.data.remote

import nu.veldezo.event_core.data.model.FilterOption
import retrofit2.http.GET
import retrofit2.http.Query

/** The rankings API. */
interface RankingApi {
    /** Rankings whose names match [query]. */
    @GET("v1/rankings")
    suspend fun searchRankings(@Query("query") query: String): List<Map<String, Any?>>

    /** The filters rankings can be narrowed by, for [query]. */
    @GET("v1/rankings/filters")
    suspend fun getFilterOptions(@Query("query") query: String): List<FilterOption>
}
