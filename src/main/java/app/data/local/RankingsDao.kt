package app.data.local

import androidx.room.RoomDatabase

/** The stored rankings (Room's generated DAO form). */
class RankingsDao(@JvmField val db: RoomDatabase) {
    suspend fun clearRankings() = db.execute("DELETE FROM rankings")
}
