package app.data.repository

import app.data.local.RankingEntity
import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Saves ranking pages to the local cache.
 */
class RankingPageSaver(
    private val repositoryCopy: RankingRepository,
    private val rankingId: Long,
    private val eventId: Long,
    private val filters: Map<String, String?>
) {
    suspend fun save(): RankingPagedCollection {
        // No search query is passed, so only the filters narrow this page.
        val response = RankingPages.fetch(repositoryCopy.rankingApi, rankingId, eventId, null, filters)
        // Stored under the eventId the page was fetched for.
        repositoryCopy.rankingsCacheDao.insert(
            RankingEntity(eventId, rankingId, response)
        )
        // Runs after the cache insert, so a failure here leaves the page cached without its
        // participants.
        repositoryCopy.participantDao.insert(response.c)
        return response
    }
}
