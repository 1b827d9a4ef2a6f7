package app.data.local

/** The cached ranking pages per ranking and event (the Room database is not in the build yet: rows in memory). */
class RankingsCacheDao {
    private val rows = mutableMapOf<Pair<Long, Long>, RankingEntity>()

    suspend fun getRankingsByEvent(rankingId: Long, eventId: Long): RankingEntity? = rows[rankingId to eventId]

    suspend fun clearRankings() = rows.clear()
}
