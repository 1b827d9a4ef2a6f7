/*
 * Keeps one filter per ranking in ranking_filter. insert writes a RankingFilter with its option
 * map as Moshi JSON, and get decodes that JSON back as a live view of one ranking's filter.
 */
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
        override fun c() = "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`options`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            stmt.z(1, (value as RankingFilter).rankingId)
            // The map is written as a JSON object; for example, gender to F becomes
            // {"gender":"F"}.
            stmt.m(2, optionsAdapter.toJson(value.options))
        }
    }

    /**
     * dao is declared above this field, but its m reads optionsAdapter only when it binds, after
     * construction has finished; a bind from dao's initializer would find this field still null.
     */
    private val optionsAdapter = com.google.android.gms.internal.measurement.c2_2.moshi.adapter<Map<String, String>>(
        com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    suspend fun insert(filter: RankingFilter) = db.write { dao.p(filter) }

    /**
     * A null decode falls back to an empty map, and a missing row gives null.
     */
    fun get(rankingId: Long): LiveData<RankingFilter?> =
        db.liveQuery("ranking_filter", "SELECT * FROM ranking_filter WHERE rankingId = ?", rankingId) { cursor ->
            if (cursor.moveToFirst()) RankingFilter(
                cursor.getLong(getColumnIndexOrThrow(cursor, "rankingId")),
                optionsAdapter.fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "options"))).orEmpty()
            ) else null
        }
}
