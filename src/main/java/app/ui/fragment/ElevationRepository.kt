package app.ui.fragment

import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import app.data.local.DatabaseCallable
import app.data.local.ElevationDao
import entity.ElevationEntity

/** The races' elevation profiles, as stored in the elevation table. */
class ElevationRepository(private val elevationDao: ElevationDao) {
    /** The stored elevation profile of the race [raceId], or null (DatabaseCallable kind 5 reads the row). */
    suspend fun getElevation(raceId: Long): ElevationEntity? {
        val query = u4.c_2.a(1, "SELECT * FROM elevation WHERE raceId = ?").apply { z(1, raceId) }
        return CoroutinesRoom.execute(elevationDao.db, false, createCancellationSignal(), DatabaseCallable(5, elevationDao, query))
            as ElevationEntity?
    }

    /** Stores [entity] as its race's elevation profile (DatabaseCallable kind 6 writes the row). */
    suspend fun saveElevation(entity: ElevationEntity) {
        CoroutinesRoom.execute(elevationDao.db, true, DatabaseCallable(6, elevationDao, entity))
    }
}
