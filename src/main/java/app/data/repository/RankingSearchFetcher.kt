package app.data.repository

import app.data.remote.RankingApi

/** Fetches the rankings matching a search query. */
class RankingSearchFetcher(val rankingApi: RankingApi, val query: String) {
    suspend fun fetch() = rankingApi.searchRankings(query)
}
