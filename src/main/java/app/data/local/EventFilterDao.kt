/*
 * Keeps one saved event-list filter. insert runs in a write transaction, and get wraps a LIMIT 1
 * SELECT in LiveData that the invalidation tracker re-runs on any change to event_filter.
 * Structured fields are stored as JSON text from the converters' Moshi instance. Because the
 * INSERT is OR REPLACE, a filter with the same id overwrites the stored one.
 */
package app.data.local

import androidx.room.CoroutinesRoom
import A4.l_2
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.data.model.FilterParams
import app.database.DatabaseCallable
import com.squareup.moshi.Types
import converter.EventConverters
import country.CountryCodes
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import u4.f_2
import u4.q_2
import u4.r_2

/** The one saved event-list filter (Room's generated DAO form); app.database.DatabaseCallable kinds 7 (read) and 8 (store). */
class EventFilterDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val countryConverter = lazy { CountryCodes }

    @JvmField
    val insertAdapter = object : f_2(database, 8) {
        override fun c() =
            "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_after`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as FilterParams
            val converters = converters.value
            val moshi = converters.moshi
            // Every optional text column goes through here, so null takes the elvis branch at the
            // same index.
            fun text(index: Int, text: String?) = text?.let { stmt.m(index, it) } ?: stmt.S(index)
            // Lists need their element class spelled out for Moshi's parameterized type. A null
            // list stays null and so reaches text's null branch.
            fun <T> list(element: Class<*>, list: List<T>?) =
                list?.let { moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, element)).toJson(it) }
            stmt.z(1, entity.id.toLong())
            text(2, entity.query)
            text(3, converters.fromSports(entity.sports))
            text(4, entity.date?.let { moshi.adapter(DateRange::class.java).toJson(it) })
            text(5, converters.fromZonedDateTime(entity.dateAfter))
            text(6, entity.country?.let { countryConverter.value.format(it) })
            // Distances use Integer's boxed class, as a List<Int> holds boxed values.
            text(7, list(Int::class.javaObjectType, entity.distances))
            text(8, list(RaceState::class.java, entity.states))
            text(9, entity.radius?.let { moshi.adapter(EventFilterRadius::class.java).toJson(it) })
            text(10, list(String::class.java, entity.sortBy))
            // sortDescending has three states: true is 1, false is 0, and null takes the elvis
            // branch.
            entity.sortDescending?.let { stmt.z(11, if (it) 1L else 0L) } ?: stmt.S(11)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): LiveData<FilterParams?> {
        // With no arguments the query has zero bind slots.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_filter LIMIT 1", 0)
        return database.invalidationTracker.createLiveData(
            arrayOf("event_filter"), false, DatabaseCallable(7, this, r_2(_statement))
        ) as LiveData<FilterParams?>
    }

    suspend fun insert(filter: FilterParams) = CoroutinesRoom.execute(database, true, DatabaseCallable(8, this, filter))
}
