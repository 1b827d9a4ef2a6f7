/*
 * Writes a SponsorCategory row with its sponsor list stored as JSON text; title and description
 * may be null, and then they are bound as NULL.
 */
package app.data.local

import A4.l_2
import com.squareup.moshi.Types
import converter.EventConverters
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import u4.f_2
import u4.q_2

/** The event's sponsor categories (Room's generated DAO form; sponsors as JSON); DatabaseCallable kinds 13-15. */
class SponsorCategoryDao(@JvmField val db: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertionAdapter = object : f_2(db, 14) {
        override fun c() = "INSERT OR REPLACE INTO `sponsor_category` (`id`,`title`,`items`,`description`) VALUES (?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as SponsorCategory
            stmt.z(1, entity.id)
            entity.title?.let { stmt.m(2, it) } ?: stmt.bindNull(2)
            // The List<Sponsor> type is rebuilt on every bind so Moshi can pick an adapter for the
            // generic list; an empty list is written as [].
            val type = Types.newParameterizedType(List::class.java, Sponsor::class.java)
            stmt.m(3, converters.value.jsonParser.adapter<List<Sponsor>>(type).toJson(entity.items))
            entity.description?.let { stmt.m(4, it) } ?: stmt.bindNull(4)
        }
    }
}
