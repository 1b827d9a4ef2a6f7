/*
 * Writes a Timeline as one row in timeline. The id is bound as is, while pagination, header,
 * shortcuts and updates are each stored as JSON text through the converters' jsonParser or
 * fromShortcuts.
 */
package app.data.local

import A4.l_2
import com.squareup.moshi.Types
import converter.EventConverters
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.shared.data.model.Pagination
import u4.f_2
import u4.q_2

/** The stored timeline (Room's generated DAO form; its parts as JSON); DatabaseCallable kinds 16 and 17. */
class TimelineDao(@JvmField val db: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertionAdapter = object : f_2(db, 17) {
        override fun c() = "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Timeline
            val moshi = converters.value.jsonParser
            stmt.z(1, entity.id)
            // When pagination is absent it is stored as SQL NULL, not as the JSON text null.
            entity.pagination?.let { stmt.m(2, moshi.adapter(Pagination::class.java).toJson(it)) } ?: stmt.bindNull(2)
            val headers = Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java)
            // The header list is serialized with a generic List<TimelineHeaderComponent> adapter
            // built from the parameterized type above.
            stmt.m(3, moshi.adapter<List<TimelineHeaderComponent>>(headers).toJson(entity.header))
            stmt.m(4, converters.value.fromShortcuts(entity.shortcuts))
            val updates = Types.newParameterizedType(List::class.java, ListUpdate::class.java)
            // The entity's items field goes to the updates column, so anything reading this table
            // must look there and not for an items column.
            stmt.m(5, moshi.adapter<List<ListUpdate>>(updates).toJson(entity.items))
        }
    }
}
