package app.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import converter.EventConverters
import nu.veldezo.event_core.data.model.RankingPagedCollection

/** The cached ranking pages per ranking and event (Room's generated DAO form; pages as JSON). */
class RankingsCacheDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<RankingEntity>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RankingEntity) {
            statement.bindLong(1, entity.eventId)
            statement.bindLong(2, entity.rankingId)
            statement.bindString(3, converters.value.moshi.adapter(RankingPagedCollection::class.java).toJson(entity.rankings))
        }
    }

    suspend fun insert(entity: RankingEntity) = db.write { insertionAdapter.insert(entity) }

    suspend fun getRankingsByEvent(rankingId: Long, eventId: Long): RankingEntity? =
        db.query("SELECT * FROM rankings_cache WHERE rankingId = ? AND eventId = ?", rankingId, eventId) { cursor ->
            if (cursor.moveToFirst()) RankingEntity(
                cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
                cursor.getLong(getColumnIndexOrThrow(cursor, "rankingId")),
                converters.value.moshi.adapter(RankingPagedCollection::class.java)
                    .fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "rankings")))!!,
            ) else null
        }

    suspend fun clearRankings() = db.execute("DELETE FROM rankings_cache")
}
