package app.data.local

import androidx.lifecycle.LiveData
import u4.q_2
import androidx.room.util.getColumnIndexOrThrow
import app.data.model.RankingFilter

/** The filter per ranking (Room's generated DAO form). */
class RankingFilterDao(@JvmField val db: q_2) {
    fun get(rankingId: Long): LiveData<RankingFilter?> =
        db.liveQuery("ranking_filter", "SELECT * FROM ranking_filter WHERE rankingId = ?", rankingId) { cursor ->
            if (cursor.moveToFirst()) RankingFilter(cursor.getLong(getColumnIndexOrThrow(cursor, "rankingId"))) else null
        }
}
