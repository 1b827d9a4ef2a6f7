package app.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

/** The rankings API. */
interface RankingApi {
    /** Rankings whose names match [query]. */
    @GET("v1/rankings")
    suspend fun searchRankings(@Query("query") query: String): List<Map<String, Any?>>
}
