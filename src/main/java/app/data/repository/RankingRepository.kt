package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.FilterRepository
import app.data.local.ParticipantDao
import app.data.local.RankingEntity
import app.data.local.RankingFilterDao
import app.data.local.RankingsCacheDao
import app.data.local.RankingsDao
import app.data.model.RankingFilter
import app.data.remote.RankingApi
import network.ApiResults.safeCall as safeApiCall
import app.session.SessionInfo
import network.ApiResult
import nu.veldezo.event_core.data.model.FilterOption

/**
 * Repository for ranking data.
 */
class RankingRepository(
    val rankingApi: RankingApi,
    private val rankingsDao: RankingsDao,
    val rankingsCacheDao: RankingsCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao
) : FilterRepository {
    /** The rankings API under the name app.auth.RequestContinuation case 6 reads. */
    val api: RankingApi get() = rankingApi

    /**
     * Clear all stored rankings and the rankings cache.
     */
    suspend fun refreshRankings() {
        // Only clears the local tables, rankings first and then the cache; no request is made. An
        // empty result afterwards is expected until a new fetch.
        rankingsDao.clearRankings()
        rankingsCacheDao.clearRankings()
    }

    /**
     * Observe a single [RankingFilter]
     */
    fun observeRankingFilter(rankingId: Long): LiveData<RankingFilter?> =
        rankingFilterDao.get(rankingId)

    /** Stores the filter chosen for its ranking. */
    suspend fun saveRankingFilter(filter: RankingFilter) = rankingFilterDao.insert(filter)

    /** The cached page of [rankingId] under the current event (DispatchLambda kind 14). */
    fun observeRanking(rankingId: Long): LiveData<RankingEntity?> = liveData { emit(getCachedRanking(rankingId)) }

    /**
     * Get cached ranking data for a given ranking id and current event id.
     */
    suspend fun getCachedRanking(rankingId: Long): RankingEntity? {
        // Reads the session event at call time and returns null when no cache entry exists for
        // this ranking under that event.
        val eventId = SessionInfo.getEventId()
        return rankingsCacheDao.getRankingsByEvent(rankingId, eventId)
    }

    /** The ids of [raceId]'s rankings in the current event, stored as the event's rankings; null when the API can't be reached. */
    suspend fun refreshRaceRankings(raceId: Long): List<Long>? {
        val eventId = SessionInfo.getEventId()
        val rankings = (safeApiCall { rankingApi.getRaceRankings(eventId, raceId) } as? ApiResult.Success)?.data ?: return null
        return rankings.map { (it["id"] as Number).toLong() }.also { ids -> rankingsDao.insert(ids.map { RankingEntity(eventId, it) }) }
    }

    /**
     * Fetch rankings for a search query.
     */
    suspend fun fetchRankingsByQuery(query: String) =
        safeApiCall { RankingSearchFetcher(rankingApi, query).fetch() }

    /** The ranking filters matching [query]; none when the API can't be reached. */
    override fun getFilterOptions(query: String): LiveData<List<FilterOption>> = liveData {
        emit((safeApiCall { rankingApi.getFilterOptions(query) } as? ApiResult.Success)?.data.orEmpty())
    }
}
