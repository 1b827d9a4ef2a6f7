/*
 * Stores which rankings an event has, as eventId and rankingId pairs in rankings; the page data in
 * RankingEntity.rankings is not written by this adapter.
 */
package app.data.local

import A4.l_2
import androidx.room.CoroutinesRoom
import u4.f_2
import u4.q_2

/** The stored rankings (Room's generated DAO form); DatabaseCallable kind 10 stores a list of them. */
class RankingsDao(@JvmField val db: q_2) {
    @JvmField
    val insertionAdapter = object : f_2(db, 10) {
        override fun c() = "INSERT OR REPLACE INTO `rankings` (`eventId`,`rankingId`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as RankingEntity
            stmt.z(1, entity.eventId)
            stmt.z(2, entity.rankingId)
        }
    }

    /**
     * CoroutinesRoom.execute with true runs the callable inside a transaction, so the whole list
     * is stored as one unit.
     */
    suspend fun insert(rankings: List<RankingEntity>) = CoroutinesRoom.execute(db, true, DatabaseCallable(10, this, rankings))

    suspend fun clearRankings() = db.execute("DELETE FROM rankings")
}
