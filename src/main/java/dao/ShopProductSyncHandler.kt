/*
 * Writes the events overview into events_overview. Its id is kept as a column, while the sports,
 * the three event category collections and the country counts become JSON through the converters'
 * Moshi. The converters are built on first use and shared by every write of this handler.
 */
package dao

import A4.l_2
import com.squareup.moshi.Types
import converter.EventConverters
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.SportCount
import u4.f_2
import u4.q_2

/** The events overview's DAO (Room's generated form; app.database.DatabaseCallable kinds 9 read, 10 store); lists as JSON. */
class ShopProductSyncHandler(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : f_2(database, 10) {
        override fun c() =
            "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as EventsOverview
            val moshi = converters.value.moshi
            val collection = moshi.adapter(EventCategoryCollection::class.java)
            stmt.z(1, entity.id.toLong())
            // The list adapter comes from a parameterized List type, so Moshi serializes each
            // element as a SportCount; the countries in position 6 are written the same way.
            stmt.m(2, moshi.adapter<List<SportCount>>(Types.newParameterizedType(List::class.java, SportCount::class.java)).toJson(entity.sports))
            stmt.m(3, collection.toJson(entity.today))
            stmt.m(4, collection.toJson(entity.upcoming))
            stmt.m(5, collection.toJson(entity.finished))
            stmt.m(6, moshi.adapter<List<CountryCount>>(Types.newParameterizedType(List::class.java, CountryCount::class.java)).toJson(entity.countries))
        }
    }
}
