package app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow

/** The cached ranking pages per ranking and event (Room's generated DAO form). */
class RankingsCacheDao(@JvmField val db: RoomDatabase) {
    suspend fun getRankingsByEvent(rankingId: Long, eventId: Long): RankingEntity? =
        db.query("SELECT * FROM rankings_cache WHERE rankingId = ? AND eventId = ?", rankingId, eventId) { cursor ->
            if (cursor.moveToFirst()) RankingEntity(
                cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
                cursor.getLong(getColumnIndexOrThrow(cursor, "rankingId")),
            ) else null
        }

    suspend fun clearRankings() = db.execute("DELETE FROM rankings_cache")
}
