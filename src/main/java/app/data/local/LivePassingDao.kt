package app.data.local

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.LivePassing
import A4.l_2
import androidx.room.CoroutinesRoom
import app.database.DatabaseCallable
import u4.f_2
import u4.q_2

/** Live passings (Room's generated DAO form; one row per passing, table live_passing). */
class LivePassingDao(@JvmField val database: q_2) {
    /** app.database.DatabaseCallable kinds 17 (one) and 18 (a list) store passings through it, replacing rows of the same id. */
    @JvmField
    val insertAdapter = object : f_2(database, 17) {
        override fun c() =
            "INSERT OR REPLACE INTO `live_passing` (`id`,`participant_id`,`passing_time`,`speed`,`timeline_name`,`race_id`,`distance_from_start`,`lap`) VALUES (?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val passing = value as LivePassing
            stmt.z(1, passing.id.toLong())
            stmt.z(2, passing.participantId)
            stmt.m(3, passing.passingTime.toString())
            stmt.bindDouble(4, passing.speed)
            if (passing.timelineName == null) stmt.S(5) else stmt.m(5, passing.timelineName)
            stmt.z(6, passing.raceId.toLong())
            stmt.bindDouble(7, passing.distanceFromStart)
            stmt.z(8, passing.lap.toLong())
        }
    }

    /** Keeps [passings] (app.database.DatabaseCallable kind 18). */
    suspend fun insertAll(passings: List<LivePassing>) = CoroutinesRoom.execute(database, true, DatabaseCallable(18, this, passings))

    /** The race's passings, observed (run again when live_passing changes). */
    fun forRace(raceId: Long): androidx.lifecycle.LiveData<List<LivePassing>> =
        database.liveQuery("live_passing", "SELECT * FROM live_passing WHERE race_id = ?", raceId) { cursor ->
            val rows = ArrayList<LivePassing>(cursor.count)
            while (cursor.moveToNext()) rows.add(read(cursor))
            rows
        }

    /** The row under the cursor's position. */
    fun read(cursor: android.database.Cursor) = LivePassing(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        participantId = cursor.getLong(cursor.getColumnIndexOrThrow("participant_id")),
        passingTime = ZonedDateTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("passing_time"))),
        speed = cursor.getDouble(cursor.getColumnIndexOrThrow("speed")),
        timelineName = cursor.getColumnIndexOrThrow("timeline_name").let { if (cursor.isNull(it)) null else cursor.getString(it) },
        raceId = cursor.getInt(cursor.getColumnIndexOrThrow("race_id")),
        distanceFromStart = cursor.getDouble(cursor.getColumnIndexOrThrow("distance_from_start")),
        lap = cursor.getInt(cursor.getColumnIndexOrThrow("lap")),
    )
}
