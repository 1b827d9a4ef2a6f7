package app.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.PoiCache

/** The cached POIs per race and event (the Room database is not in the build yet: rows in memory). */
class PoiCacheDao {
    private val rows = mutableMapOf<Pair<Long, Long>, MutableLiveData<PoiCache?>>()

    private fun row(raceId: Long, eventId: Long) = rows.getOrPut(raceId to eventId) { MutableLiveData(null) }

    fun forRace(raceId: Long, eventId: Long): LiveData<PoiCache?> = row(raceId, eventId)

    suspend fun getForRace(raceId: Long, eventId: Long): PoiCache? = rows[raceId to eventId]?.value

    suspend fun clearPoiCaches() = rows.values.forEach { it.postValue(null) }
}
