package app.data.local

import A4.l_2
import androidx.lifecycle.LiveData
import androidx.room.util.getColumnIndexOrThrow
import app.data.model.RankingFilter
import u4.f_2
import u4.q_2

/** The filter per ranking (Room's generated DAO form). */
class RankingFilterDao(@JvmField val db: q_2) {
    /** Inserts a ranking's filter. */
    @JvmField
    val dao = object : f_2(db, 0) {
        override fun c() = "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`) VALUES (?)"

        override fun m(stmt: l_2, value: Any) = stmt.z(1, (value as RankingFilter).rankingId)
    }

    fun get(rankingId: Long): LiveData<RankingFilter?> =
        db.liveQuery("ranking_filter", "SELECT * FROM ranking_filter WHERE rankingId = ?", rankingId) { cursor ->
            if (cursor.moveToFirst()) RankingFilter(cursor.getLong(getColumnIndexOrThrow(cursor, "rankingId"))) else null
        }
}
