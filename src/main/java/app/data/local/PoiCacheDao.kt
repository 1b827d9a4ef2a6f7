/*
 * Caches points of interest as one JSON row per race and event. forRace and getForRace share
 * SELECT and read, observed through liveQuery or read once through query, with raceId and eventId
 * bound in that order. Inserts go through DatabaseCallable kind 29 and the adapter. clearPoiCaches
 * empties the table in a transaction.
 */
package app.data.local

import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import u4.q_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.model.PoiCache
import com.squareup.moshi.Types
import converter.EventConverters
import nu.veldezo.event_core.data.model.Poi

/** The cached POIs per race and event (Room's generated DAO form). */
class PoiCacheDao(@JvmField val database: q_2) {
    fun forRace(raceId: Long, eventId: Long): LiveData<PoiCache?> =
        database.liveQuery("poi_cache", SELECT, raceId, eventId, read = ::read)

    suspend fun getForRace(raceId: Long, eventId: Long): PoiCache? = database.query(SELECT, raceId, eventId, read = ::read)

    /**
     * One Moshi adapter for List<Poi>, built on first use and shared by the insert and read.
     */
    private val pois = lazy {
        EventConverters().moshi.adapter<List<Poi>>(Types.newParameterizedType(List::class.java, Poi::class.java))
    }

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<PoiCache>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `poi_cache` (`raceId`,`eventId`,`pois`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PoiCache) {
            statement.bindLong(1, entity.raceId)
            statement.bindLong(2, entity.eventId)
            statement.bindString(3, pois.value.toJson(entity.pois))
        }
    }

    suspend fun insert(cache: PoiCache) = CoroutinesRoom.execute(database, true, DatabaseCallable(29, this, cache))

    suspend fun clearPoiCaches() = database.execute("DELETE FROM poi_cache")

    /**
     * Only the first row is read. No row gives null, and a pois column that parses to null gives
     * an empty list.
     */
    private fun read(cursor: Cursor) = if (cursor.moveToFirst()) PoiCache(
        cursor.getLong(getColumnIndexOrThrow(cursor, "raceId")),
        cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
        pois.value.fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "pois"))).orEmpty(),
    ) else null

    private companion object {
        const val SELECT = "SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ?"
    }
}
