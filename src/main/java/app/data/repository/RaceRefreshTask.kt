package app.data.repository

import app.data.local.RaceDao
import app.data.remote.RaceApi

/** Fetches the event's races and stores them. */
class RaceRefreshTask(val raceApi: RaceApi, val raceDao: RaceDao, val eventId: Long) {
    suspend fun run() = raceApi.getRaces(eventId).also { raceDao.insertAll(it) }
}
