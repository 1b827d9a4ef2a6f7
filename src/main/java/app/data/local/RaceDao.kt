/*
 * Maps the race table to and from Race objects. The insertion adapter writes each field to one
 * placeholder of its INSERT OR REPLACE, and read turns a cursor row back into a Race. The all and
 * get methods wrap read in live queries on race. Nested values (route, timelines, start,
 * statistics) are stored as text through Moshi or the converters and decoded with the same
 * converters, so writer and reader must change together. Both converter holders are lazy and are
 * built on first use by either side.
 */
package app.data.local

import A4.l_2
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.util.getColumnIndexOrThrow
import converter.EventConverters
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceRoute
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import u4.UpdateAdapter
import u4.f_2
import update.RaceUpdate
import u4.q_2

/** The stored races (Room's generated DAO form). */
class RaceDao(@JvmField val db: q_2) {
    /**
     * The Moshi adapter for the route column comes from its own EventConverters instance, separate
     * from converters below, and is created the first time a route is written or read.
     */
    private val routes = lazy { EventConverters().moshi.adapter(RaceRoute::class.java) }
    @JvmField
    val converters = lazy { EventConverters() }

    /** The database RaceQueryTask reads from. */
    val database: q_2 get() = db

    /**
     * Used by insertAll; with INSERT OR REPLACE, a new row that clashes with an existing one on a
     * unique key replaces it.
     */
    @JvmField
    val insertionAdapter = object : f_2(db, 0) {
        // There are fourteen placeholders in column order, and m binds index N to the Nth listed
        // column, so adding a column means changing the list, the placeholder count and m
        // together.
        override fun c() = "INSERT OR REPLACE INTO `race` (`id`,`name`,`route`,`timelines`,`state`,`start`,`distance`,`sport`," +
            "`start_type`,`statistics`,`has_gps_timelines`,`register_url`,`trigger_type`,`average_speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Race
            stmt.z(1, entity.id)
            stmt.m(2, entity.name)
            val route = entity.route
            // A null route is bound as SQL NULL, and read checks isNull before decoding, so both
            // sides agree.
            if (route == null) stmt.bindNull(3) else stmt.m(3, routes.value.toJson(route))
            stmt.m(4, converters.value.fromTimingLoops(entity.timelines))
            // The enum's name is stored, and read uses RaceState.valueOf, so renaming a constant
            // makes older rows throw IllegalArgumentException on read.
            stmt.m(5, entity.state.name)
            // fromZonedDateTime can yield null here, and that null is bound as NULL.
            converters.value.fromZonedDateTime(entity.start).let { if (it == null) stmt.bindNull(6) else stmt.m(6, it) }
            stmt.bindDouble(7, entity.distance)
            entity.sport.let { if (it == null) stmt.bindNull(8) else stmt.m(8, it.name) }
            entity.startType.let { if (it == null) stmt.bindNull(9) else stmt.m(9, it) }
            stmt.m(10, converters.value.fromRaceStats(entity.statistics))
            // The Boolean is stored as 1 or 0, and read treats any non-zero value as true.
            stmt.z(11, if (entity.hasGpsTimelines) 1L else 0L)
            entity.registerUrl.let { if (it == null) stmt.bindNull(12) else stmt.m(12, it) }
            entity.triggerType.let { if (it == null) stmt.bindNull(13) else stmt.m(13, it) }
            stmt.bindDouble(14, entity.averageSpeed)
        }
    }

    /** DatabaseCallable kind 4: a partial update of one race by id. */
    @JvmField
    val updateAdapter = object : UpdateAdapter(db) {
        // The id is both set and matched. Index 1 and index 3 get the same RaceUpdate id, so the
        // row keeps its id and only name changes. OR ABORT stops the statement on a constraint
        // clash and does not replace rows.
        override fun c() = "UPDATE OR ABORT `race` SET `id` = ?,`name` = ? WHERE `id` = ?"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as RaceUpdate
            stmt.z(1, entity.id)
            stmt.m(2, entity.name)
            stmt.z(3, entity.id)
        }
    }

    /**
     * Each row the cursor yields becomes one Race, in query order; an empty table gives an empty
     * list.
     */
    fun all(): LiveData<List<Race>> = db.liveQuery("race", "SELECT * FROM race") { cursor ->
        buildList { while (cursor.moveToNext()) add(read(cursor)) }
    }

    /**
     * Only the first matching row is read, and no match yields null.
     */
    fun get(id: Long): LiveData<Race?> =
        db.liveQuery("race", "SELECT * FROM race WHERE id = ?", id) { if (it.moveToFirst()) read(it) else null }

    suspend fun insertAll(races: List<Race>) = db.write { insertionAdapter.insert(races) }

    /**
     * Removes every row of race and leaves other tables alone.
     */
    suspend fun clearRaces() = db.execute("DELETE FROM race")

    /**
     * Null stays null; a name that is not a Sport constant makes valueOf throw.
     */
    fun toSport(value: String?): Sport? = value?.let(Sport::valueOf)

    fun toStartType(value: String?): String? = value

    fun toTriggerType(value: String?): String? = value

    /**
     * Columns are found by name, so the column order of SELECT * does not matter, but a missing
     * column throws from getColumnIndexOrThrow. Null timelines and statistics decode to empty
     * collections, which keeps those Race fields non-null. Arguments follow Race's constructor
     * order, which matches the insert column list.
     */
    private fun read(cursor: Cursor) = Race(
        cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(getColumnIndexOrThrow(cursor, "name")),
        getColumnIndexOrThrow(cursor, "route").let { if (cursor.isNull(it)) null else routes.value.fromJson(cursor.getString(it)) },
        converters.value.toTimingLoops(cursor.getString(getColumnIndexOrThrow(cursor, "timelines"))).orEmpty(),
        RaceState.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "state"))),
        getColumnIndexOrThrow(cursor, "start").let { converters.value.toZonedDateTime(if (cursor.isNull(it)) null else cursor.getString(it)) },
        cursor.getDouble(getColumnIndexOrThrow(cursor, "distance")),
        getColumnIndexOrThrow(cursor, "sport").let { toSport(if (cursor.isNull(it)) null else cursor.getString(it)) },
        getColumnIndexOrThrow(cursor, "start_type").let { if (cursor.isNull(it)) null else cursor.getString(it) },
        converters.value.toRaceStats(cursor.getString(getColumnIndexOrThrow(cursor, "statistics"))) ?: emptyMap(),
        cursor.getInt(getColumnIndexOrThrow(cursor, "has_gps_timelines")) != 0,
        getColumnIndexOrThrow(cursor, "register_url").let { if (cursor.isNull(it)) null else cursor.getString(it) },
        getColumnIndexOrThrow(cursor, "trigger_type").let { if (cursor.isNull(it)) null else cursor.getString(it) },
        cursor.getDouble(getColumnIndexOrThrow(cursor, "average_speed")),
    )
}
