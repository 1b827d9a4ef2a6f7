package app.data.local

import A4.l_2
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.util.getColumnIndexOrThrow
import converter.EventConverters
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceRoute
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import com.squareup.moshi.Types
import u4.UpdateAdapter
import u4.f_2
import update.RaceUpdate
import u4.q_2

/** The stored races (Room's generated DAO form). */
class RaceDao(@JvmField val db: q_2) {
    private val routes = lazy { EventConverters().moshi.adapter(RaceRoute::class.java) }
    private val waypoints = lazy {
        EventConverters().moshi.adapter<List<TimingLoop>>(Types.newParameterizedType(List::class.java, TimingLoop::class.java))
    }

    @JvmField
    val insertionAdapter = object : f_2(db, 0) {
        override fun c() = "INSERT OR REPLACE INTO `race` (`id`,`name`,`route`,`waypoints`,`state`) VALUES (?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Race
            stmt.z(1, entity.id)
            stmt.m(2, entity.name)
            val route = entity.route
            if (route == null) stmt.bindNull(3) else stmt.m(3, routes.value.toJson(route))
            stmt.m(4, waypoints.value.toJson(entity.waypoints))
            stmt.m(5, entity.state.name)
        }
    }

    /** DatabaseCallable kind 4: a partial update of one race by id. */
    @JvmField
    val updateAdapter = object : UpdateAdapter(db) {
        override fun c() = "UPDATE OR ABORT `race` SET `id` = ?,`name` = ? WHERE `id` = ?"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as RaceUpdate
            stmt.z(1, entity.id)
            stmt.m(2, entity.name)
            stmt.z(3, entity.id)
        }
    }

    fun all(): LiveData<List<Race>> = db.liveQuery("race", "SELECT * FROM race") { cursor ->
        buildList { while (cursor.moveToNext()) add(read(cursor)) }
    }

    fun get(id: Long): LiveData<Race?> =
        db.liveQuery("race", "SELECT * FROM race WHERE id = ?", id) { if (it.moveToFirst()) read(it) else null }

    suspend fun insertAll(races: List<Race>) = db.write { insertionAdapter.insert(races) }

    suspend fun clearRaces() = db.execute("DELETE FROM race")

    private fun read(cursor: Cursor) = Race(
        cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(getColumnIndexOrThrow(cursor, "name")),
        getColumnIndexOrThrow(cursor, "route").let { if (cursor.isNull(it)) null else routes.value.fromJson(cursor.getString(it)) },
        waypoints.value.fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "waypoints"))).orEmpty(),
        RaceState.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "state"))),
    )
}
