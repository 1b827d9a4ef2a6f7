package app.data.repository

import androidx.lifecycle.LiveData
import app.data.local.ParticipantDao
import app.data.local.PoiCacheDao
import app.data.local.RaceDao
import app.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import app.data.remote.RaceApi
import network.ApiResults.safeCall as safeApiCall
import app.session.SessionInfo

/**
 * Repository for race and POI cache data.
 */
class RaceRepository(
    private val raceApi: RaceApi,
    val raceDao: RaceDao,
    private val poiCacheDao: PoiCacheDao,
    private val participantDao: ParticipantDao
) {

    /**
     * Clear all stored races and POI caches.
     */
    suspend fun refresh() {
        // Only clears the local race and POI cache tables; nothing is fetched here. Races go
        // before POI caches.
        raceDao.clearRaces()
        poiCacheDao.clearPoiCaches()
    }

    /**
     * Observe a single race by id.
     */
    fun observeRace(id: Long): LiveData<Race?> = raceDao.get(id)

    /**
     * Observe all races, ordered by start.
     */
    fun getRace(id: Long): LiveData<Race?> = observeRace(id)

    /**
     * Observe the stored participants of a race.
     */
    fun getParticipants(raceId: Long) = participantDao.forRace(raceId)

    /**
     * Observe all races, ordered by start.
     */
    fun observeRaces(): LiveData<List<Race>> = raceDao.all()

    /**
     * Observe cached POI data for a race.
     */
    fun observePoiCache(raceId: Long): LiveData<PoiCache?> {
        // The event id is read once, so this LiveData stays tied to the event active at call time,
        // even if the session later switches event.
        val eventId = SessionInfo.getEventId()
        return poiCacheDao.forRace(raceId, eventId)
    }

    /**
     * Fetch cached POI data for a race.
     */
    suspend fun getPoiCache(raceId: Long): PoiCache? {
        // Read on every call, so the result is null when nothing is cached for the current event.
        val eventId = SessionInfo.getEventId()
        return poiCacheDao.getForRace(raceId, eventId)
    }

    /**
     * Fetch a race's points of interest into the cache for the current event.
     */
    suspend fun refreshPois(raceId: Long) = SessionInfo.getEventId().let { eventId ->
        safeApiCall { poiCacheDao.insert(PoiCache(raceId, eventId, raceApi.getPois(eventId, raceId))) }
    }

    /**
     * Fetch a race's timetable for the current event.
     */
    suspend fun getTimetable(raceId: Long) = SessionInfo.getEventId().let { eventId ->
        safeApiCall { raceApi.getTimetable(eventId, raceId) }
    }

    companion object {
        /**
         * Refresh races for the active event.
         */
        suspend fun refreshRaces(repository: RaceRepository) =
            SessionInfo.getEventId().let { eventId ->
                safeApiCall {
                    // The event id is captured before the request, and safeApiCall wraps any
                    // failure of the task.
                    RaceRefreshTask(
                        raceApi = repository.raceApi,
                        raceDao = repository.raceDao,
                        eventId = eventId
                    ).run()
                }
            }

        /**
         * Refresh routes and timelines for the active event.
         */
        suspend fun refreshRoutes(repository: RaceRepository) =
            SessionInfo.getEventId().let { eventId ->
                safeApiCall {
                    // Asks for both routes and timelines in one full fetch, unlike the plain race
                    // refresh.
                    RouteRefreshTask(
                        raceApi = repository.raceApi,
                        raceDao = repository.raceDao,
                        eventId = eventId,
                        includesSync = "route,timelines",
                        fetchFull = true
                    ).run()
                }
            }
    }
}
