/*
 * Stores live passings with a flattened copy of the participant, 37 columns per row. Writes go
 * through the insert adapter, whose SQL and bind order both come from COLUMNS, with lists passed
 * via DatabaseCallable kind 18. forRace observes one race through liveQuery and read, which maps
 * only the passing's own fields. getPassings hands one query to LivePassingLoader for the fuller
 * read. Nested objects are stored as Moshi JSON and times as their toString text.
 */
package app.data.local

import androidx.room.util.createCancellationSignal
import converter.EventConverters
import gender.GenderConverters
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.LivePassing
import A4.l_2
import androidx.room.CoroutinesRoom
import app.database.DatabaseCallable
import u4.f_2
import u4.q_2

/** Live passings (Room's generated DAO form; one row per passing, table live_passing). */
class LivePassingDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val genderConverters = lazy { GenderConverters }

    /** The database under the name LivePassingLoader reads it by. */
    val db: q_2 get() = database

    /** app.database.DatabaseCallable kinds 17 (one) and 18 (a list) store passings through it, replacing rows of the same id. */
    @JvmField
    val insertAdapter = object : f_2(database, 17) {
        override fun c() =
            "INSERT OR REPLACE INTO `live_passing` (${COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${COLUMNS.joinToString(",") { "?" }})"

        override fun m(stmt: l_2, value: Any) {
            val passing = value as LivePassing
            val moshi = converters.value.moshi
            // A null value stays null rather than becoming the JSON text null, so its column takes
            // the null branch.
            fun <T> json(type: Class<T>, value: T?) = value?.let { moshi.adapter(type).toJson(it) }
            // Each participant entry reads through participant?, so a passing without a
            // participant leaves every participant_ column null.
            val participant = passing.participant
            // Entry order is column order, and an entry's index plus one is its placeholder. For
            // example, the timing loop JSON at index 8 fills position 9, timeline. A new column
            // must be added at the same place here and in COLUMNS.
            val values = listOf(
                passing.id, passing.participantId, passing.passingTime.toString(), passing.speed, passing.timelineName, passing.raceId,
                passing.distanceFromStart, passing.lap, json(TimingLoop::class.java, passing.timingLoop), passing.delayedTime?.seconds,
                participant?.firstName, participant?.lastName, participant?.chipCode, participant?.startNumber, participant?.start?.toString(),
                participant?.rankingStart?.toString(), participant?.finishTime?.toString(), participant?.raceId, participant?.raceDistance,
                participant?.position, participant?.gender, participant?.state?.name, json(Positions::class.java, participant?.positions),
                participant?.speed, participant?.isFollowing, participant?.isLinkedParticipant, json(Profile::class.java, participant?.profile),
                json(Event::class.java, participant?.event), json(Race::class.java, participant?.race),
                json(LivePassing::class.java, participant?.lastPassing), participant?.pausedAt?.toString(), participant?.rankingPosition,
                participant?.gpsEnabled, participant?.canBeFollowed, participant?.tracxPlus,
                participant?.let { converters.value.fromShortcuts(it.personalUrl) }, json(GpsPingEntity::class.java, participant?.lastGpsPing)
            )
            // Values are matched by runtime type, with null checked first. A Boolean becomes 1 or
            // 0, Int and Long go in as long, and Double stays floating. Anything else is stored by
            // toString, so a String passes unchanged and an enum or Float would become text.
            values.forEachIndexed { index, column ->
                when (column) {
                    null -> stmt.S(index + 1)
                    is Boolean -> stmt.z(index + 1, if (column) 1L else 0L)
                    is Int -> stmt.z(index + 1, column.toLong())
                    is Long -> stmt.z(index + 1, column)
                    is Double -> stmt.bindDouble(index + 1, column)
                    else -> stmt.m(index + 1, column.toString())
                }
            }
        }
    }

    /** Keeps [passings] (app.database.DatabaseCallable kind 18). */
    suspend fun insertAll(passings: List<LivePassing>) = CoroutinesRoom.execute(database, true, DatabaseCallable(18, this, passings))

    /** The race's passings, observed (run again when live_passing changes). */
    fun forRace(raceId: Long): androidx.lifecycle.LiveData<List<LivePassing>> =
        database.liveQuery("live_passing", "SELECT * FROM live_passing WHERE race_id = ?", raceId) { cursor ->
            val rows = ArrayList<LivePassing>(cursor.count)
            // The cursor starts before the first row, so the loop maps each row once through read;
            // an empty result gives an empty list.
            while (cursor.moveToNext()) rows.add(read(cursor))
            rows
        }

    /** The participant's stored passings, each with the participant and the loop passed, as LivePassingLoader reads them. */
    suspend fun getPassings(participantId: Long): List<LivePassing> {
        val query = u4.c_2.a(1, "SELECT * FROM live_passing WHERE participant_id = ?").apply { z(1, participantId) }
        // The read runs outside a transaction and stops when the coroutine is cancelled. The
        // loader's result is already typed, so no cast is needed.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), LivePassingLoader(this, query))
    }

    companion object {
        /**
         * This order sets both the INSERT's column list and the bind positions.
         * participant_current_position takes position, and participant_order takes
         * rankingPosition.
         */
        val COLUMNS = listOf(
            "id", "participant_id", "passing_time", "speed", "timeline_name", "race_id", "distance_from_start", "lap", "timeline",
            "delayed_time", "participant_first_name", "participant_last_name", "participant_chip_code", "participant_start_number",
            "participant_start", "participant_ranking_start", "participant_finish_time", "participant_race_id",
            "participant_race_distance", "participant_current_position", "participant_gender", "participant_state",
            "participant_positions", "participant_speed", "participant_is_following", "participant_is_linked_participant",
            "participant_profile", "participant_event", "participant_race", "participant_last_passing", "participant_paused_at",
            "participant_order", "participant_gps_enabled", "participant_can_be_followed", "participant_tracx_plus",
            "participant_personalUrl", "participant_lastGpsPing"
        )

        /** The participant's state by its name (participant_state). */
        @JvmStatic
        fun participantStateFromString(dao: LivePassingDao, value: String) = ParticipantState.valueOf(value)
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
