package app.data.local

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.data.model.PoiCache

/** The cached POIs per race and event (Room's generated DAO form). */
class PoiCacheDao(@JvmField val database: RoomDatabase) {
    fun forRace(raceId: Long, eventId: Long): LiveData<PoiCache?> =
        database.liveQuery("poi_cache", SELECT, raceId, eventId, read = ::read)

    suspend fun getForRace(raceId: Long, eventId: Long): PoiCache? = database.query(SELECT, raceId, eventId, read = ::read)

    suspend fun clearPoiCaches() = database.execute("DELETE FROM poi_cache")

    private fun read(cursor: Cursor) = if (cursor.moveToFirst()) PoiCache(
        cursor.getLong(getColumnIndexOrThrow(cursor, "raceId")),
        cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
    ) else null

    private companion object {
        const val SELECT = "SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ?"
    }
}
