/*
 * Fetches one ranking page for the query and filters, stores its participants, and returns the
 * page; unlike RankingPageSaver it never writes the page to the rankings cache.
 */
package app.data.repository

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Saves ranking participants to the local cache.
 */
class RankingParticipantsSaver(
    private val repository: RankingRepository,
    private val rankingId: Long,
    private val eventId: Long,
    private val query: String,
    private val filters: Map<String, String?>
) {
    suspend fun save(): RankingPagedCollection {
        val response = RankingPages.fetch(repository.rankingApi, rankingId, eventId, query, filters)
        // Only response.c is stored, so getCachedRanking will not return this page.
        repository.participantDao.insert(response.c)
        return response
    }
}
