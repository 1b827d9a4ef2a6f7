/*
 * Caches whole ranking pages in rankings_cache, one row per event and ranking pair. insert
 * serializes the RankingPagedCollection to JSON, getRankingsByEvent reads the first matching row
 * back, and clearRankings empties the table.
 */
package app.data.local

import A4.l_2
import androidx.room.util.getColumnIndexOrThrow
import converter.EventConverters
import nu.veldezo.event_core.data.model.RankingPagedCollection
import u4.f_2
import u4.q_2

/** The cached ranking pages per ranking and event (Room's generated DAO form; pages as JSON). */
class RankingsCacheDao(@JvmField val db: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertionAdapter = object : f_2(db, 0) {
        override fun c() = "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as RankingEntity
            stmt.z(1, entity.eventId)
            stmt.z(2, entity.rankingId)
            // A Moshi adapter for RankingPagedCollection is looked up on each bind, and the same
            // class adapter decodes the page in getRankingsByEvent.
            stmt.m(3, converters.value.moshi.adapter(RankingPagedCollection::class.java).toJson(entity.rankings))
        }
    }

    suspend fun insert(entity: RankingEntity) = db.write { insertionAdapter.insert(entity) }

    /**
     * Arguments bind in placeholder order, rankingId first and eventId second, which is the
     * reverse of the entity's field order. If the stored JSON decodes to null, the !! throws
     * NullPointerException and does not return null.
     */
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
