package app.data.repository

import app.data.local.RaceDao
import app.data.remote.RaceApi

/** Fetches the event's races with the parts named in [includesSync] and stores them. */
class RouteRefreshTask(
    val raceApi: RaceApi,
    val raceDao: RaceDao,
    val eventId: Long,
    val includesSync: String,
    val fetchFull: Boolean,
) {
    suspend fun run() = raceApi.getRaces(eventId, includesSync, fetchFull).also { raceDao.insertAll(it) }
}
