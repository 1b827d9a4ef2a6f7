package app.data.repository

import app.data.remote.RankingApi

/** Fetches one page of a ranking, narrowed by a search query and filters (unset filters are left out). */
object RankingPages {
    suspend fun fetch(api: RankingApi, rankingId: Long, eventId: Long, query: String?, filters: Map<String, String?>) =
        api.getRankingPage(eventId, rankingId, query, filters.filterValues { it != null }.mapValues { it.value!! })
}
