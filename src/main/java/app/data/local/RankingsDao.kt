package app.data.local

import u4.q_2

/** The stored rankings (Room's generated DAO form). */
class RankingsDao(@JvmField val db: q_2) {
    suspend fun clearRankings() = db.execute("DELETE FROM rankings")
}
