package app.data.local

/** The stored rankings per id (the Room database is not in the build yet: rows in memory). */
class RankingsDao {
    private val rows = mutableMapOf<Long, RankingEntity>()

    suspend fun clearRankings() = rows.clear()
}
