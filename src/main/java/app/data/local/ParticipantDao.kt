/*
 * Stores participants in one table, with nested objects as Moshi JSON. insert runs the insertion
 * adapter inside write's transaction. getParticipant and forRace hand a one-argument query to
 * ParticipantQueryTask, either once off the main thread or as LiveData re-run on participant
 * changes. The update adapter rewrites only a row's following flag.
 */
package app.data.local

import androidx.room.EntityInsertionAdapter
import A4.l_2
import sync.SyncEntry
import u4.UpdateAdapter
import u4.q_2
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import converter.EventConverters
import gender.GenderConverters
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

/** The stored participants (Room's generated DAO form; race, profile, event, ... as JSON); ParticipantQueryTask reads them. */
class ParticipantDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val eventConverters = lazy { ParticipantConverters() }

    @JvmField
    val dataMapper = lazy { GenderConverters }

    /** The database under the name ParticipantQueryTask reads it by. */
    val __db: q_2 get() = database

    /**
     * valueOf throws for a name ParticipantState lacks. The insert stores state.name, so rows
     * written here read back.
     */
    fun __participantState_stringAsParticipantState(value: String) = ParticipantState.valueOf(value)

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<Participant>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `participant` (${COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${COLUMNS.joinToString(",") { "?" }})"

        override fun bind(statement: SupportSQLiteStatement, entity: Participant) {
            val moshi = converters.value.moshi
            fun <T> json(type: Class<T>, value: T?) = value?.let { moshi.adapter(type).toJson(it) }
            // ParticipantQueryTask reads first and last name, start, positions, profile, event and race as set: a participant
            // the API sends without them (a ranking's row) is stored with its name split, its start as known (else the epoch)
            // and the others empty.
            val start = entity.start ?: entity.rankingStart ?: java.time.Instant.EPOCH.atZone(java.time.ZoneOffset.UTC)
            // An entry's index plus one is its placeholder. When firstName and lastName are
            // absent, a name "A B C" becomes first "A" and last "B C"; a name without a space
            // becomes the first name with an empty last name. Missing race, profile, positions and
            // event are stored as minimal objects, the race keeping raceId.
            val values = listOf(
                entity.id, json(Race::class.java, entity.race ?: Race(entity.raceId, "")), entity.isFinished, entity.name,
                json(Profile::class.java, entity.profile ?: Profile(0)), entity.progress, entity.result, entity.isFollowing,
                entity.firstName ?: entity.name.orEmpty().substringBefore(' '), entity.lastName ?: entity.name.orEmpty().substringAfter(' ', ""),
                entity.chipCode, entity.startNumber,
                start.toString(), entity.rankingStart?.toString(), entity.finishTime?.toString(), entity.raceId, entity.raceDistance,
                entity.position, entity.gender, entity.state.name, json(Positions::class.java, entity.positions ?: Positions()), entity.speed,
                entity.isLinkedParticipant, json(Event::class.java, entity.event ?: Event(0, "")), json(LivePassing::class.java, entity.lastPassing),
                entity.pausedAt?.toString(), entity.rankingPosition, entity.gpsEnabled, entity.canBeFollowed, entity.tracxPlus,
                converters.value.fromShortcuts(entity.personalUrl), json(GpsPingEntity::class.java, entity.lastGpsPing)
            )
            // null takes bindNull, Booleans go in as 1 or 0, Int and Long as long, Double as
            // double, and any other value as its toString text.
            values.forEachIndexed { index, column ->
                when (column) {
                    null -> statement.bindNull(index + 1)
                    is Boolean -> statement.bindLong(index + 1, if (column) 1 else 0)
                    is Int -> statement.bindLong(index + 1, column.toLong())
                    is Long -> statement.bindLong(index + 1, column)
                    is Double -> statement.bindDouble(index + 1, column)
                    else -> statement.bindString(index + 1, column.toString())
                }
            }
        }
    }

    /** Writes a participant's following flag over its row (app.database.DatabaseCallable kind 23). */
    @JvmField
    val updateAdapter = object : UpdateAdapter(database) {
        // Positions 1 and 3 both take the entry's id, so the row keeps its key. An id with no row
        // updates nothing.
        override fun c() = "UPDATE `participant` SET `id` = ?,`is_following` = ? WHERE `id` = ?"

        override fun m(stmt: l_2, value: Any) {
            val entry = value as SyncEntry
            stmt.z(1, entry.id)
            stmt.z(2, if (entry.isFollowing) 1L else 0L)
            stmt.z(3, entry.id)
        }
    }

    /**
     * The adapter's insert runs inside write's transaction, so the whole list is stored or, if a
     * row throws, none of it.
     */
    suspend fun insert(participants: List<Participant>) = database.write { insertAdapter.insert(participants) }

    /** The stored participant under [id], or null (ParticipantQueryTask kind 5: one row, the query released). */
    suspend fun getParticipant(id: Long): Participant? {
        val query = u4.c_2.a(1, "SELECT * FROM participant WHERE id = ?").apply { z(1, id) }
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ParticipantQueryTask(this, query, 5)) as Participant?
    }

    /** The race's stored participants, observed (ParticipantQueryTask kind 3; run again when participant changes). */
    @Suppress("UNCHECKED_CAST")
    fun forRace(raceId: Long): androidx.lifecycle.LiveData<List<Participant>> {
        val query = u4.c_2.a(1, "SELECT * FROM participant WHERE race_id = ?").apply { z(1, raceId) }
        // The LiveData is re-run on any change to participant, not only to this race's rows.
        return database.invalidationTracker.createLiveData(arrayOf("participant"), false, ParticipantQueryTask(this, query, 3))
            as androidx.lifecycle.LiveData<List<Participant>>
    }

    companion object {
        /**
         * This order sets the INSERT's column list and the bind positions. current_position takes
         * position, and order takes rankingPosition.
         */
        val COLUMNS = listOf(
            "id", "race", "is_finished", "name", "profile", "progress", "result", "is_following", "first_name", "last_name", "chip_code",
            "start_number", "start", "ranking_start", "finish_time", "race_id", "race_distance", "current_position", "gender", "state",
            "positions", "speed", "is_linked_participant", "event", "last_passing", "paused_at", "order", "gps_enabled",
            "can_be_followed", "tracx_plus", "personalUrl", "lastGpsPing"
        )
    }
}
