package app.data.local

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.LivePassing
import u4.q_2

/** Live passings (Room's generated DAO form; one row per passing, table live_passing). */
class LivePassingDao(@JvmField val database: q_2) {
    /** Keeps [passings], replacing rows of the same id. */
    suspend fun insertAll(passings: List<LivePassing>) = database.write {
        val statement = database.compileStatement(
            "INSERT OR REPLACE INTO `live_passing` (`id`,`participant_id`,`passing_time`,`speed`,`timeline_name`,`race_id`,`distance_from_start`,`lap`) VALUES (?,?,?,?,?,?,?,?)"
        )
        for (passing in passings) {
            statement.bindLong(1, passing.id.toLong())
            statement.bindLong(2, passing.participantId)
            statement.bindString(3, passing.passingTime.toString())
            statement.bindDouble(4, passing.speed)
            if (passing.timelineName == null) statement.bindNull(5) else statement.bindString(5, passing.timelineName)
            statement.bindLong(6, passing.raceId.toLong())
            statement.bindDouble(7, passing.distanceFromStart)
            statement.bindLong(8, passing.lap.toLong())
            statement.executeInsert()
        }
    }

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
