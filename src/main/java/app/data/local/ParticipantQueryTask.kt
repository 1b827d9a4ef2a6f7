/*
 * Reads participant rows from a cursor and turns them into Participant objects. call() picks one
 * of six readers by kind. Each reader does the same work: it takes the database, converters,
 * mapper and state parser from dao, gets a Cursor from c_2.F with this task's query, and resolves
 * every column index by name with b_2.Y before reading any row. It then converts each row column
 * by column and passes the values to the Participant constructor. Kind 0, and any kind other than
 * 1 to 4, reads only the first row and yields Participant or null; kinds 1 to 4 read every row
 * into an ArrayList. The cursor is always closed in a finally block. The query is released in that
 * same finally block for kinds 4 and up, and in finalize() for kinds 0 to 3.
 */
package app.data.local

import android.database.Cursor
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import database.RoomDatabase
import database.RoomSQLiteQuery
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.data.model.Gender

/**
 * Wraps one query as a Callable whose result type depends on kind. Kind 0 and every kind outside
 * 1..4 return Participant?; kinds 1 to 4 return ArrayList<Participant>. Both are returned as Any?,
 * so the caller must cast according to the same kind it passed in. dao supplies __db,
 * eventConverters, dataMapper and the state parser that every reader uses. query is shared by all
 * six readers, and it is the object that either a reader's finally block or finalize() releases.
 */
class ParticipantQueryTask(
    val dao: ParticipantDao,
    val query: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {
    /**
     * Builds at most one Participant, from the first row of the cursor. A result with no rows
     * gives null. Rows after the first are never read, so a query that matches three participants
     * still returns only the one the cursor lists first. The query is not released here; for kind
     * 0 that happens in finalize().
     */
    private fun findOneSync(): Participant? {
        // The database comes from the dao each time the method runs and is not stored in the task,
        // so this read uses whatever instance the dao holds at that moment.
        val _db: RoomDatabase = dao.__db
        // Only the holder is captured here. Its .value is read again for each converted column
        // below.
        val eventConverters = dao.eventConverters
        // The cursor comes from c_2.F with the database, this task's query and false. It is
        // obtained before the try, so if this call throws there is no cursor to close. Everything
        // after it is inside try so the finally block can close it.
        val _cursor: Cursor = c_2.F(_db, query, false)
        try {
            // Each index is resolved once, before any row is read, and the resulting Int is reused
            // for every getter and isNull check on that column. These name strings must match the
            // column names in the query result exactly.
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfFirstName: Int =
                b_2.Y(_cursor, "first_name")
            val _cursorIndexOfLastName: Int =
                b_2.Y(_cursor, "last_name")
            val _cursorIndexOfChipCode: Int =
                b_2.Y(_cursor, "chip_code")
            val _cursorIndexOfStartNumber: Int =
                b_2.Y(_cursor, "start_number")
            // start, ranking_start, finish_time and paused_at are all read as text and passed to
            // the same toZonedDateTime converter. Only start is required to produce a value.
            val _cursorIndexOfStart: Int = b_2.Y(_cursor, "start")
            val _cursorIndexOfRankingStart: Int =
                b_2.Y(_cursor, "ranking_start")
            val _cursorIndexOfFinishTime: Int =
                b_2.Y(_cursor, "finish_time")
            val _cursorIndexOfRaceId: Int = b_2.Y(_cursor, "race_id")
            val _cursorIndexOfRaceDistance: Int =
                b_2.Y(_cursor, "race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                b_2.Y(_cursor, "current_position")
            val _cursorIndexOfGender: Int = b_2.Y(_cursor, "gender")
            val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
            val _cursorIndexOfPositions: Int =
                b_2.Y(_cursor, "positions")
            val _cursorIndexOfSpeed: Int = b_2.Y(_cursor, "speed")
            val _cursorIndexOfIsFollowing: Int =
                b_2.Y(_cursor, "is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                b_2.Y(_cursor, "is_linked_participant")
            val _cursorIndexOfProfile: Int = b_2.Y(_cursor, "profile")
            val _cursorIndexOfEvent: Int = b_2.Y(_cursor, "event")
            val _cursorIndexOfRace: Int = b_2.Y(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                b_2.Y(_cursor, "last_passing")
            val _cursorIndexOfPausedAt: Int = b_2.Y(_cursor, "paused_at")
            // order is looked up by name like any other column. Quoting it as an identifier is
            // left to the query, which must return a column with exactly this name.
            val _cursorIndexOfOrder: Int = b_2.Y(_cursor, "order")
            val _cursorIndexOfGpsEnabled: Int =
                b_2.Y(_cursor, "gps_enabled")
            val _cursorIndexOfCanBeFollowed: Int =
                b_2.Y(_cursor, "can_be_followed")
            val _cursorIndexOfTracxPlus: Int =
                b_2.Y(_cursor, "tracx_plus")
            // personalUrl and lastGpsPing are camelCase while their neighbours are snake_case. The
            // lookup string is compared as written, so changing the column's case style in the
            // query means changing the string here too.
            val _cursorIndexOfPersonalUrl: Int =
                b_2.Y(_cursor, "personalUrl")
            val _cursorIndexOfLastGpsPing: Int =
                b_2.Y(_cursor, "lastGpsPing")
            // Declared without a value so that each branch of the following if assigns it exactly
            // once, which Kotlin enforces for a val.
            val _result: Participant?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                // id is read with getLong and no isNull check, so the query is expected to always
                // return a value in this column.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpFirstName: String
                // first_name and last_name go straight into non-null String locals with no isNull
                // check, so the query must never return NULL in these two columns.
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpChipCode: String?
                if (_cursor.isNull(_cursorIndexOfChipCode)) {
                    _tmpChipCode = null
                } else {
                    _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                }
                val _tmpStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpStartNumber = null
                } else {
                    _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpStart: ZonedDateTime
                // _tmp and the numbered _tmp_1 to _tmp_17 hold the raw column value before
                // conversion. Each one serves exactly one column, and the suffix is a running
                // count, not a column position.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // A NULL start column reaches the converter as null. If toZonedDateTime returns
                // null for that or for any other input, the read fails with IllegalStateException
                // and the finally block still closes the cursor, so one bad start aborts the whole
                // read.
                _tmpStart = eventConverters.value.toZonedDateTime(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpRankingStart: ZonedDateTime?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                // Unlike start, ranking_start may stay null. The converter's result is stored as
                // is, so a NULL column and a null converter result both leave rankingStart null.
                _tmpRankingStart = eventConverters.value.toZonedDateTime(_tmp_1)
                val _tmpFinishTime: ZonedDateTime?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                // finishTime follows the same nullable path, so a row whose finish_time is NULL
                // yields a participant with a null finish time rather than an error.
                _tmpFinishTime = eventConverters.value.toZonedDateTime(_tmp_2)
                val _tmpRaceId: Long
                // race_id is read like id, with getLong and no null branch.
                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                val _tmpRaceDistance: Double
                // race_distance and speed are read with getDouble and no null check. They keep the
                // value the cursor gives, with no unit conversion anywhere in this class.
                _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                val _tmpCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpCurrentPosition = null
                } else {
                    _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpGender: Gender
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender)
                }
                // Gender is the only column converted through dao.dataMapper rather than
                // eventConverters. A NULL gender column is still passed on as null, so fromString
                // decides what a missing gender becomes.
                _tmpGender = dao.dataMapper.value.fromString(_tmp_3)
                val _tmpState: ParticipantState
                val _tmp_4: String
                // state is read with no isNull check, unlike gender. Its text goes to the dao's
                // own parser rather than to a converter object, so that parser sees every raw
                // state string this class reads.
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                _tmpState = dao.__participantState_stringAsParticipantState(_tmp_4)
                val _tmpPositions: Positions
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPositions)
                }
                // positions is required in the same way as start: a null from toPositions throws
                // IllegalStateException and ends the read.
                _tmpPositions = eventConverters.value.toPositions(_tmp_5)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpIsFollowing: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing)
                // Integer flags become true for any nonzero value: 0 gives false, and 1, 2 or -1
                // all give true. is_following has no null branch, so it always yields a Boolean.
                _tmpIsFollowing = _tmp_6 != 0
                val _tmpIsLinkedParticipant: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                // is_linked_participant follows the same rule, so a stored 3 reads back as true
                // just as 1 does.
                _tmpIsLinkedParticipant = _tmp_7 != 0
                val _tmpProfile: ParticipantProfile
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfProfile)
                }
                // profile, event and race are passed to their converters even when the column is
                // NULL. The results are stored without the ?: check used for start, positions and
                // personalUrl.
                _tmpProfile = eventConverters.value.toProfile(_tmp_8)
                val _tmpEvent: ParticipantEvent
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEvent)
                }
                // The event column's text is handed to toEvent and the result becomes the
                // eventEntity argument below.
                _tmpEvent = eventConverters.value.toEvent(_tmp_9)
                val _tmpRace: Race
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfRace)
                }
                // Likewise the race column becomes raceEntity through toRace. It is a separate
                // value from race_id read above, and this method does not compare the two.
                _tmpRace = eventConverters.value.toRace(_tmp_10)
                val _tmpLastPassing: LastPassing?
                val _tmp_11: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                // last_passing is optional. Its converter's result is kept as is, and a null
                // result becomes a null lastPassing.
                _tmpLastPassing = eventConverters.value.toLastPassing(_tmp_11)
                val _tmpPausedAt: ZonedDateTime?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                // paused_at reuses the same converter as start but with no non-null check, so a
                // participant that was never paused simply carries null.
                _tmpPausedAt = eventConverters.value.toZonedDateTime(_tmp_12)
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    // order has the same NULL-versus-zero split as current_position.
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmpGpsEnabled: Boolean?
                val _tmp_13: Int?
                if (_cursor.isNull(_cursorIndexOfGpsEnabled)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfGpsEnabled)
                }
                // The nullable flags keep three states: NULL gives null, 0 gives false, and any
                // other integer gives true. Checking _tmp_13 for null before comparing is what
                // stops a missing gps_enabled from turning into false.
                _tmpGpsEnabled = if (_tmp_13 == null) null else _tmp_13 != 0
                val _tmpCanBeFollowed: Boolean?
                val _tmp_14: Int?
                if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCanBeFollowed)
                }
                // can_be_followed uses the same three-state mapping. For example, a stored 0 gives
                // false and a NULL gives null.
                _tmpCanBeFollowed = if (_tmp_14 == null) null else _tmp_14 != 0
                val _tmpTracxPlus: Boolean?
                val _tmp_15: Int?
                if (_cursor.isNull(_cursorIndexOfTracxPlus)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfTracxPlus)
                }
                // tracx_plus completes the three nullable flags. A row holding NULL, 0 and 1 in
                // gps_enabled, can_be_followed and tracx_plus produces null, false and true.
                _tmpTracxPlus = if (_tmp_15 == null) null else _tmp_15 != 0
                val _tmpPersonalUrl: List<ListShortcut>
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfPersonalUrl)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPersonalUrl)
                }
                // personalUrl must produce a list. If toShortcuts returns null, for a NULL column
                // or otherwise, the read throws IllegalStateException. An empty list passes,
                // because only null is checked.
                _tmpPersonalUrl = eventConverters.value.toShortcuts(_tmp_16)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val _tmpLastGpsPing: GpsPingEntity?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfLastGpsPing)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLastGpsPing)
                }
                // lastGpsPing is optional. Whatever toGpsPing returns, including null, is stored
                // unchanged.
                _tmpLastGpsPing = eventConverters.value.toGpsPing(_tmp_17)
                // Arguments are passed by name, so their order need not match the constructor.
                // raceId feeds raceID, state feeds participantState, event feeds eventEntity and
                // race feeds raceEntity.
                _result = Participant(
                    id = _tmpId,
                    firstName = _tmpFirstName,
                    lastName = _tmpLastName,
                    chipCode = _tmpChipCode,
                    startNumber = _tmpStartNumber,
                    start = _tmpStart,
                    rankingStart = _tmpRankingStart,
                    finishTime = _tmpFinishTime,
                    raceID = _tmpRaceId,
                    raceDistance = _tmpRaceDistance,
                    currentPosition = _tmpCurrentPosition,
                    gender = _tmpGender,
                    participantState = _tmpState,
                    positions = _tmpPositions,
                    speed = _tmpSpeed,
                    isFollowing = _tmpIsFollowing,
                    isLinkedParticipant = _tmpIsLinkedParticipant,
                    profile = _tmpProfile,
                    eventEntity = _tmpEvent,
                    raceEntity = _tmpRace,
                    lastPassing = _tmpLastPassing,
                    pausedAt = _tmpPausedAt,
                    order = _tmpOrder,
                    gpsEnabled = _tmpGpsEnabled,
                    canBeFollowed = _tmpCanBeFollowed,
                    tracxPlus = _tmpTracxPlus,
                    personalUrl = _tmpPersonalUrl,
                    lastGpsPing = _tmpLastGpsPing
                )
            } else {
                // Reached only when moveToFirst found no row, so null here always means the query
                // returned nothing.
                _result = null
            }
            // Returning from inside try runs the finally block first, so the cursor is already
            // closed by the time the caller receives the participant.
            return _result
        } finally {
            // This runs on the normal return and on any IllegalStateException from the required
            // conversions. The query itself stays unreleased, because kind 0 leaves that to
            // finalize().
            _cursor.close()
        }
    }

    /**
     * Builds one Participant per cursor row, in the order the cursor yields them, using the same
     * column lookups and conversions as findOneSync. An empty cursor gives an empty list, not
     * null. If a required conversion fails on any row, the method throws and the rows already read
     * are lost. Kind 1 selects this reader, and the query is not released here.
     */
    private fun readParticipants(): ArrayList<Participant> {
        // Like every reader, it fetches the database from the dao at run time rather than keeping
        // a copy in the task.
        val _db: RoomDatabase = dao.__db
        val eventConverters = dao.eventConverters
        // Same cursor source as findOneSync. Here the cursor is walked to its end instead of being
        // read only at its first row.
        val _cursor: Cursor = c_2.F(_db, query, false)
        try {
            // Indices are resolved once for the whole cursor, not once per row, so each pass of
            // the loop only calls getters and converters.
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfFirstName: Int =
                b_2.Y(_cursor, "first_name")
            val _cursorIndexOfLastName: Int =
                b_2.Y(_cursor, "last_name")
            val _cursorIndexOfChipCode: Int =
                b_2.Y(_cursor, "chip_code")
            val _cursorIndexOfStartNumber: Int =
                b_2.Y(_cursor, "start_number")
            val _cursorIndexOfStart: Int = b_2.Y(_cursor, "start")
            val _cursorIndexOfRankingStart: Int =
                b_2.Y(_cursor, "ranking_start")
            val _cursorIndexOfFinishTime: Int =
                b_2.Y(_cursor, "finish_time")
            val _cursorIndexOfRaceId: Int = b_2.Y(_cursor, "race_id")
            val _cursorIndexOfRaceDistance: Int =
                b_2.Y(_cursor, "race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                b_2.Y(_cursor, "current_position")
            val _cursorIndexOfGender: Int = b_2.Y(_cursor, "gender")
            // state and gender are looked up separately even though both are text; they are
            // converted by different objects further down.
            val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
            val _cursorIndexOfPositions: Int =
                b_2.Y(_cursor, "positions")
            val _cursorIndexOfSpeed: Int = b_2.Y(_cursor, "speed")
            val _cursorIndexOfIsFollowing: Int =
                b_2.Y(_cursor, "is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                b_2.Y(_cursor, "is_linked_participant")
            val _cursorIndexOfProfile: Int = b_2.Y(_cursor, "profile")
            val _cursorIndexOfEvent: Int = b_2.Y(_cursor, "event")
            val _cursorIndexOfRace: Int = b_2.Y(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                b_2.Y(_cursor, "last_passing")
            val _cursorIndexOfPausedAt: Int = b_2.Y(_cursor, "paused_at")
            val _cursorIndexOfOrder: Int = b_2.Y(_cursor, "order")
            val _cursorIndexOfGpsEnabled: Int =
                b_2.Y(_cursor, "gps_enabled")
            val _cursorIndexOfCanBeFollowed: Int =
                b_2.Y(_cursor, "can_be_followed")
            val _cursorIndexOfTracxPlus: Int =
                b_2.Y(_cursor, "tracx_plus")
            val _cursorIndexOfPersonalUrl: Int =
                b_2.Y(_cursor, "personalUrl")
            val _cursorIndexOfLastGpsPing: Int =
                b_2.Y(_cursor, "lastGpsPing")
            // getCount sizes the list up front. A cursor with 250 rows gives an ArrayList with
            // initial capacity 250, so the adds below never have to grow it.
            val _result: ArrayList<Participant> = ArrayList<Participant>(_cursor.getCount())
            // moveToNext moves one row per pass and returns false once past the last row. A cursor
            // positioned before its first row is read from the first row to the end, and a cursor
            // with no rows skips the loop entirely.
            while (_cursor.moveToNext()) {
                // _item is a new val in each pass, so every row gets its own Participant object
                // and none is shared between list entries.
                val _item: Participant
                val _tmpId: Long
                // Every getter in this block reads the row the loop has just moved to. None of
                // them moves the cursor.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpFirstName: String
                // first_name and last_name have the same non-null requirement as in findOneSync,
                // and it applies to every row. One NULL name in row 40 stops the read at row 40.
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpChipCode: String?
                if (_cursor.isNull(_cursorIndexOfChipCode)) {
                    _tmpChipCode = null
                } else {
                    _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                }
                val _tmpStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpStartNumber = null
                } else {
                    _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // Each row is checked on its own. With 100 rows where row 57 has no usable start,
                // rows 1 to 56 are built and then the throw discards the whole list.
                _tmpStart = eventConverters.value.toZonedDateTime(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpRankingStart: ZonedDateTime?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                // ranking_start and finish_time are optional per row, so one list can mix
                // participants that have them with participants that do not.
                _tmpRankingStart = eventConverters.value.toZonedDateTime(_tmp_1)
                val _tmpFinishTime: ZonedDateTime?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                _tmpFinishTime = eventConverters.value.toZonedDateTime(_tmp_2)
                val _tmpRaceId: Long
                // race_id comes from each row separately, so one result list can hold participants
                // from different races.
                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                val _tmpRaceDistance: Double
                _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                val _tmpCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpCurrentPosition = null
                } else {
                    // A NULL current_position in one row does not affect other rows. Each row sets
                    // its own local.
                    _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpGender: Gender
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender)
                }
                // dao.dataMapper is read from the dao on each row, while eventConverters was
                // captured once before the loop. In both cases .value is read at every use.
                _tmpGender = dao.dataMapper.value.fromString(_tmp_3)
                val _tmpState: ParticipantState
                val _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                // The state parser runs once per row, so parsing 250 rows means 250 calls to it.
                _tmpState = dao.__participantState_stringAsParticipantState(_tmp_4)
                val _tmpPositions: Positions
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPositions)
                }
                // positions is required on every row. The first row whose conversion yields null
                // ends the whole read.
                _tmpPositions = eventConverters.value.toPositions(_tmp_5)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpIsFollowing: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing)
                // 0 gives false and every nonzero stored value gives true. No row can produce null
                // for is_following.
                _tmpIsFollowing = _tmp_6 != 0
                val _tmpIsLinkedParticipant: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                // The same nonzero rule holds for is_linked_participant on every row.
                _tmpIsLinkedParticipant = _tmp_7 != 0
                val _tmpProfile: ParticipantProfile
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfProfile)
                }
                // The profile converter is called once per row, including for rows where the
                // column is NULL.
                _tmpProfile = eventConverters.value.toProfile(_tmp_8)
                val _tmpEvent: ParticipantEvent
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEvent)
                }
                // The event converter is likewise called once per row, even for NULL columns, and
                // its result is used directly.
                _tmpEvent = eventConverters.value.toEvent(_tmp_9)
                val _tmpRace: Race
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfRace)
                }
                // The race converter follows the same pattern.
                _tmpRace = eventConverters.value.toRace(_tmp_10)
                val _tmpLastPassing: LastPassing?
                val _tmp_11: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                // A row with NULL last_passing passes null into toLastPassing, and whatever comes
                // back becomes that participant's lastPassing.
                _tmpLastPassing = eventConverters.value.toLastPassing(_tmp_11)
                val _tmpPausedAt: ZonedDateTime?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                // paused_at may be null in some rows and set in others. Nothing here requires it.
                _tmpPausedAt = eventConverters.value.toZonedDateTime(_tmp_12)
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    // order is kept per row as read. This loop does not sort by it; list order
                    // comes from the cursor, not from this field.
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmpGpsEnabled: Boolean?
                val _tmp_13: Int?
                if (_cursor.isNull(_cursorIndexOfGpsEnabled)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfGpsEnabled)
                }
                // gps_enabled keeps its three states row by row, so a list may contain true, false
                // and null for it.
                _tmpGpsEnabled = if (_tmp_13 == null) null else _tmp_13 != 0
                val _tmpCanBeFollowed: Boolean?
                val _tmp_14: Int?
                if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCanBeFollowed)
                }
                // can_be_followed also keeps three states row by row.
                _tmpCanBeFollowed = if (_tmp_14 == null) null else _tmp_14 != 0
                val _tmpTracxPlus: Boolean?
                val _tmp_15: Int?
                if (_cursor.isNull(_cursorIndexOfTracxPlus)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfTracxPlus)
                }
                // tracx_plus also keeps three states row by row.
                _tmpTracxPlus = if (_tmp_15 == null) null else _tmp_15 != 0
                val _tmpPersonalUrl: List<ListShortcut>
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfPersonalUrl)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPersonalUrl)
                }
                // personalUrl is required on every row in the same way as in findOneSync. An empty
                // list is accepted; only null ends the read.
                _tmpPersonalUrl = eventConverters.value.toShortcuts(_tmp_16)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val _tmpLastGpsPing: GpsPingEntity?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfLastGpsPing)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLastGpsPing)
                }
                // The GPS ping is optional per row.
                _tmpLastGpsPing = eventConverters.value.toGpsPing(_tmp_17)
                // All 28 named arguments are filled from this row's locals, so nothing carries
                // over from the previous row.
                _item = Participant(
                    id = _tmpId,
                    firstName = _tmpFirstName,
                    lastName = _tmpLastName,
                    chipCode = _tmpChipCode,
                    startNumber = _tmpStartNumber,
                    start = _tmpStart,
                    rankingStart = _tmpRankingStart,
                    finishTime = _tmpFinishTime,
                    raceID = _tmpRaceId,
                    raceDistance = _tmpRaceDistance,
                    currentPosition = _tmpCurrentPosition,
                    gender = _tmpGender,
                    participantState = _tmpState,
                    positions = _tmpPositions,
                    speed = _tmpSpeed,
                    isFollowing = _tmpIsFollowing,
                    isLinkedParticipant = _tmpIsLinkedParticipant,
                    profile = _tmpProfile,
                    eventEntity = _tmpEvent,
                    raceEntity = _tmpRace,
                    lastPassing = _tmpLastPassing,
                    pausedAt = _tmpPausedAt,
                    order = _tmpOrder,
                    gpsEnabled = _tmpGpsEnabled,
                    canBeFollowed = _tmpCanBeFollowed,
                    tracxPlus = _tmpTracxPlus,
                    personalUrl = _tmpPersonalUrl,
                    lastGpsPing = _tmpLastGpsPing
                )
                // Rows are appended in cursor order, so the list keeps whatever ordering the query
                // produced.
                _result.add(_item)
            }
            // Returned typed as ArrayList. call() hands it out as Any?, and a kind-1 caller must
            // cast it back.
            return _result
        } finally {
            // Closes the cursor whether the loop finished or threw. The query is left for
            // finalize() under kind 1.
            _cursor.close()
        }
    }

    /**
     * Reads the list exactly as readParticipants does: same columns, same conversions, same
     * empty-list and exception behaviour. Kind 2 selects it, and the query is not released here.
     */
    private fun readParticipantList(): ArrayList<Participant> {
        // Taken from the dao on every call, as in the other readers.
        val _db: RoomDatabase = dao.__db
        val eventConverters = dao.eventConverters
        // A new cursor is obtained each time this method runs. If a caller runs call() twice on a
        // kind-2 task, the query is read twice and gives two separate lists.
        val _cursor: Cursor = c_2.F(_db, query, false)
        try {
            // Because every read goes through an index found by name, a result whose columns come
            // in a different order is still read correctly.
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfFirstName: Int =
                b_2.Y(_cursor, "first_name")
            val _cursorIndexOfLastName: Int =
                b_2.Y(_cursor, "last_name")
            val _cursorIndexOfChipCode: Int =
                b_2.Y(_cursor, "chip_code")
            val _cursorIndexOfStartNumber: Int =
                b_2.Y(_cursor, "start_number")
            val _cursorIndexOfStart: Int = b_2.Y(_cursor, "start")
            val _cursorIndexOfRankingStart: Int =
                b_2.Y(_cursor, "ranking_start")
            val _cursorIndexOfFinishTime: Int =
                b_2.Y(_cursor, "finish_time")
            // race_id's index serves getLong in every row below.
            val _cursorIndexOfRaceId: Int = b_2.Y(_cursor, "race_id")
            val _cursorIndexOfRaceDistance: Int =
                b_2.Y(_cursor, "race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                b_2.Y(_cursor, "current_position")
            val _cursorIndexOfGender: Int = b_2.Y(_cursor, "gender")
            val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
            val _cursorIndexOfPositions: Int =
                b_2.Y(_cursor, "positions")
            val _cursorIndexOfSpeed: Int = b_2.Y(_cursor, "speed")
            val _cursorIndexOfIsFollowing: Int =
                b_2.Y(_cursor, "is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                b_2.Y(_cursor, "is_linked_participant")
            val _cursorIndexOfProfile: Int = b_2.Y(_cursor, "profile")
            val _cursorIndexOfEvent: Int = b_2.Y(_cursor, "event")
            // race and race_id are separate lookups and separate fields. This method never checks
            // that they agree.
            val _cursorIndexOfRace: Int = b_2.Y(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                b_2.Y(_cursor, "last_passing")
            val _cursorIndexOfPausedAt: Int = b_2.Y(_cursor, "paused_at")
            val _cursorIndexOfOrder: Int = b_2.Y(_cursor, "order")
            val _cursorIndexOfGpsEnabled: Int =
                b_2.Y(_cursor, "gps_enabled")
            val _cursorIndexOfCanBeFollowed: Int =
                b_2.Y(_cursor, "can_be_followed")
            val _cursorIndexOfTracxPlus: Int =
                b_2.Y(_cursor, "tracx_plus")
            val _cursorIndexOfPersonalUrl: Int =
                b_2.Y(_cursor, "personalUrl")
            val _cursorIndexOfLastGpsPing: Int =
                b_2.Y(_cursor, "lastGpsPing")
            // For an empty cursor getCount is 0 and the list starts with capacity 0, which is
            // still a valid empty list to return.
            val _result: ArrayList<Participant> = ArrayList<Participant>(_cursor.getCount())
            // Each pass reads one full row before moving on. Nothing is read ahead or skipped.
            while (_cursor.moveToNext()) {
                val _item: Participant
                val _tmpId: Long
                // id has no null branch and is read as a Long for every row.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpFirstName: String
                // Text columns without an isNull check go straight into non-null locals.
                // first_name and last_name must be present in every row.
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpChipCode: String?
                if (_cursor.isNull(_cursorIndexOfChipCode)) {
                    _tmpChipCode = null
                } else {
                    // chip_code may be absent on any row, leaving that participant's chipCode
                    // null.
                    _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                }
                val _tmpStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpStartNumber = null
                } else {
                    _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // start must convert to a value on every row. A null here throws and ends the
                // read, and the finally block still closes the cursor.
                _tmpStart = eventConverters.value.toZonedDateTime(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpRankingStart: ZonedDateTime?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                // A NULL ranking_start is accepted and gives a null rankingStart.
                _tmpRankingStart = eventConverters.value.toZonedDateTime(_tmp_1)
                val _tmpFinishTime: ZonedDateTime?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                _tmpFinishTime = eventConverters.value.toZonedDateTime(_tmp_2)
                val _tmpRaceId: Long
                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                val _tmpRaceDistance: Double
                // race_distance is read as a Double with no null branch.
                _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                val _tmpCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpCurrentPosition = null
                } else {
                    // current_position separates NULL, which gives null, from a stored 0, which
                    // gives the Int 0.
                    _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpGender: Gender
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender)
                }
                // The mapper receives null for a NULL gender column and decides the resulting
                // Gender itself.
                _tmpGender = dao.dataMapper.value.fromString(_tmp_3)
                val _tmpState: ParticipantState
                val _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                // The raw state text is read with no null branch and passed to the dao's parser.
                _tmpState = dao.__participantState_stringAsParticipantState(_tmp_4)
                val _tmpPositions: Positions
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPositions)
                }
                // A null from toPositions throws, as in the other readers.
                _tmpPositions = eventConverters.value.toPositions(_tmp_5)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpIsFollowing: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing)
                // Stored 0 gives false and any other integer gives true.
                _tmpIsFollowing = _tmp_6 != 0
                val _tmpIsLinkedParticipant: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                // is_linked_participant uses the same integer-to-Boolean rule.
                _tmpIsLinkedParticipant = _tmp_7 != 0
                val _tmpProfile: ParticipantProfile
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfProfile)
                }
                // The profile converter runs even for NULL columns.
                _tmpProfile = eventConverters.value.toProfile(_tmp_8)
                val _tmpEvent: ParticipantEvent
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEvent)
                }
                _tmpEvent = eventConverters.value.toEvent(_tmp_9)
                val _tmpRace: Race
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfRace)
                }
                // toRace's result fills raceEntity for this row.
                _tmpRace = eventConverters.value.toRace(_tmp_10)
                val _tmpLastPassing: LastPassing?
                val _tmp_11: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                // A null from toLastPassing is kept as null.
                _tmpLastPassing = eventConverters.value.toLastPassing(_tmp_11)
                val _tmpPausedAt: ZonedDateTime?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                // paused_at is optional on each row.
                _tmpPausedAt = eventConverters.value.toZonedDateTime(_tmp_12)
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmpGpsEnabled: Boolean?
                val _tmp_13: Int?
                if (_cursor.isNull(_cursorIndexOfGpsEnabled)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfGpsEnabled)
                }
                // Worked example for the three nullable flags of one row: gps_enabled NULL,
                // can_be_followed 0 and tracx_plus 1 become null, false and true.
                _tmpGpsEnabled = if (_tmp_13 == null) null else _tmp_13 != 0
                val _tmpCanBeFollowed: Boolean?
                val _tmp_14: Int?
                if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCanBeFollowed)
                }
                _tmpCanBeFollowed = if (_tmp_14 == null) null else _tmp_14 != 0
                val _tmpTracxPlus: Boolean?
                val _tmp_15: Int?
                if (_cursor.isNull(_cursorIndexOfTracxPlus)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfTracxPlus)
                }
                _tmpTracxPlus = if (_tmp_15 == null) null else _tmp_15 != 0
                val _tmpPersonalUrl: List<ListShortcut>
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfPersonalUrl)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPersonalUrl)
                }
                // personalUrl must convert to a non-null list on every row, or the read throws.
                _tmpPersonalUrl = eventConverters.value.toShortcuts(_tmp_16)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val _tmpLastGpsPing: GpsPingEntity?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfLastGpsPing)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLastGpsPing)
                }
                // toGpsPing may return null, and that null is stored unchanged.
                _tmpLastGpsPing = eventConverters.value.toGpsPing(_tmp_17)
                // The constructor takes the same named arguments as in every other reader.
                _item = Participant(
                    id = _tmpId,
                    firstName = _tmpFirstName,
                    lastName = _tmpLastName,
                    chipCode = _tmpChipCode,
                    startNumber = _tmpStartNumber,
                    start = _tmpStart,
                    rankingStart = _tmpRankingStart,
                    finishTime = _tmpFinishTime,
                    raceID = _tmpRaceId,
                    raceDistance = _tmpRaceDistance,
                    currentPosition = _tmpCurrentPosition,
                    gender = _tmpGender,
                    participantState = _tmpState,
                    positions = _tmpPositions,
                    speed = _tmpSpeed,
                    isFollowing = _tmpIsFollowing,
                    isLinkedParticipant = _tmpIsLinkedParticipant,
                    profile = _tmpProfile,
                    eventEntity = _tmpEvent,
                    raceEntity = _tmpRace,
                    lastPassing = _tmpLastPassing,
                    pausedAt = _tmpPausedAt,
                    order = _tmpOrder,
                    gpsEnabled = _tmpGpsEnabled,
                    canBeFollowed = _tmpCanBeFollowed,
                    tracxPlus = _tmpTracxPlus,
                    personalUrl = _tmpPersonalUrl,
                    lastGpsPing = _tmpLastGpsPing
                )
                // Appended in cursor order.
                _result.add(_item)
            }
            // Returned as ArrayList and passed out by call() as Any?.
            return _result
        } finally {
            // Only the cursor is closed here. For kind 2 the query is released in finalize().
            _cursor.close()
        }
    }

    /**
     * Performs the same full-list read as readParticipants and readParticipantList. Kind 3 selects
     * it, and like kinds 1 and 2 it leaves the query unreleased at the end.
     */
    private fun readParticipantRows(): ArrayList<Participant> {
        // The database is read from the dao at run time.
        val _db: RoomDatabase = dao.__db
        val eventConverters = dao.eventConverters
        // The cursor comes from c_2.F with this task's query. The finally block below closes it.
        val _cursor: Cursor = c_2.F(_db, query, false)
        try {
            // Lookups happen before the loop, so a column name missing from the result shows up
            // here before any row is read, whatever b_2.Y then does with it.
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfFirstName: Int =
                b_2.Y(_cursor, "first_name")
            val _cursorIndexOfLastName: Int =
                b_2.Y(_cursor, "last_name")
            val _cursorIndexOfChipCode: Int =
                b_2.Y(_cursor, "chip_code")
            val _cursorIndexOfStartNumber: Int =
                b_2.Y(_cursor, "start_number")
            val _cursorIndexOfStart: Int = b_2.Y(_cursor, "start")
            val _cursorIndexOfRankingStart: Int =
                b_2.Y(_cursor, "ranking_start")
            val _cursorIndexOfFinishTime: Int =
                b_2.Y(_cursor, "finish_time")
            val _cursorIndexOfRaceId: Int = b_2.Y(_cursor, "race_id")
            val _cursorIndexOfRaceDistance: Int =
                b_2.Y(_cursor, "race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                b_2.Y(_cursor, "current_position")
            val _cursorIndexOfGender: Int = b_2.Y(_cursor, "gender")
            val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
            val _cursorIndexOfPositions: Int =
                b_2.Y(_cursor, "positions")
            val _cursorIndexOfSpeed: Int = b_2.Y(_cursor, "speed")
            val _cursorIndexOfIsFollowing: Int =
                b_2.Y(_cursor, "is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                b_2.Y(_cursor, "is_linked_participant")
            val _cursorIndexOfProfile: Int = b_2.Y(_cursor, "profile")
            val _cursorIndexOfEvent: Int = b_2.Y(_cursor, "event")
            val _cursorIndexOfRace: Int = b_2.Y(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                b_2.Y(_cursor, "last_passing")
            val _cursorIndexOfPausedAt: Int = b_2.Y(_cursor, "paused_at")
            val _cursorIndexOfOrder: Int = b_2.Y(_cursor, "order")
            val _cursorIndexOfGpsEnabled: Int =
                b_2.Y(_cursor, "gps_enabled")
            val _cursorIndexOfCanBeFollowed: Int =
                b_2.Y(_cursor, "can_be_followed")
            val _cursorIndexOfTracxPlus: Int =
                b_2.Y(_cursor, "tracx_plus")
            val _cursorIndexOfPersonalUrl: Int =
                b_2.Y(_cursor, "personalUrl")
            val _cursorIndexOfLastGpsPing: Int =
                b_2.Y(_cursor, "lastGpsPing")
            // The initial capacity equals the row count reported by the cursor. For example, 12
            // rows give capacity 12.
            val _result: ArrayList<Participant> = ArrayList<Participant>(_cursor.getCount())
            // Loops until moveToNext returns false. With zero rows the loop body never runs and an
            // empty list is returned.
            while (_cursor.moveToNext()) {
                val _item: Participant
                val _tmpId: Long
                // id is read with no null branch.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpFirstName: String
                // first_name must not be NULL in any row.
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                // last_name carries the same requirement.
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpChipCode: String?
                if (_cursor.isNull(_cursorIndexOfChipCode)) {
                    _tmpChipCode = null
                } else {
                    // chip_code keeps SQL NULL as null.
                    _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                }
                val _tmpStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpStartNumber = null
                } else {
                    // start_number is kept as a raw String? exactly as the cursor returns it, with
                    // no parsing into a number.
                    _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // One row whose start converts to null makes the whole kind-3 call throw.
                _tmpStart = eventConverters.value.toZonedDateTime(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpRankingStart: ZonedDateTime?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                // rankingStart may end up null.
                _tmpRankingStart = eventConverters.value.toZonedDateTime(_tmp_1)
                val _tmpFinishTime: ZonedDateTime?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                // finishTime may end up null.
                _tmpFinishTime = eventConverters.value.toZonedDateTime(_tmp_2)
                val _tmpRaceId: Long
                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                val _tmpRaceDistance: Double
                _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                val _tmpCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpCurrentPosition = null
                } else {
                    // A stored 0 stays 0 and NULL stays null.
                    _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpGender: Gender
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender)
                }
                // Gender comes from dataMapper, and NULL is passed on as null.
                _tmpGender = dao.dataMapper.value.fromString(_tmp_3)
                val _tmpState: ParticipantState
                val _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                // state text goes to the dao's parser with no null branch.
                _tmpState = dao.__participantState_stringAsParticipantState(_tmp_4)
                val _tmpPositions: Positions
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPositions)
                }
                // positions must not convert to null.
                _tmpPositions = eventConverters.value.toPositions(_tmp_5)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpIsFollowing: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing)
                // is_following becomes true for any nonzero value.
                _tmpIsFollowing = _tmp_6 != 0
                val _tmpIsLinkedParticipant: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                // is_linked_participant becomes true for any nonzero value.
                _tmpIsLinkedParticipant = _tmp_7 != 0
                val _tmpProfile: ParticipantProfile
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfProfile)
                }
                // The profile converter's result is used directly.
                _tmpProfile = eventConverters.value.toProfile(_tmp_8)
                val _tmpEvent: ParticipantEvent
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEvent)
                }
                // The event converter's result is used directly.
                _tmpEvent = eventConverters.value.toEvent(_tmp_9)
                val _tmpRace: Race
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfRace)
                }
                // The race converter's result is used directly.
                _tmpRace = eventConverters.value.toRace(_tmp_10)
                val _tmpLastPassing: LastPassing?
                val _tmp_11: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                // lastPassing is optional.
                _tmpLastPassing = eventConverters.value.toLastPassing(_tmp_11)
                val _tmpPausedAt: ZonedDateTime?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                // pausedAt is optional.
                _tmpPausedAt = eventConverters.value.toZonedDateTime(_tmp_12)
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    // order separates NULL from 0.
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmpGpsEnabled: Boolean?
                val _tmp_13: Int?
                if (_cursor.isNull(_cursorIndexOfGpsEnabled)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfGpsEnabled)
                }
                // gps_enabled keeps three states: null, false or true.
                _tmpGpsEnabled = if (_tmp_13 == null) null else _tmp_13 != 0
                val _tmpCanBeFollowed: Boolean?
                val _tmp_14: Int?
                if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCanBeFollowed)
                }
                // can_be_followed keeps three states.
                _tmpCanBeFollowed = if (_tmp_14 == null) null else _tmp_14 != 0
                val _tmpTracxPlus: Boolean?
                val _tmp_15: Int?
                if (_cursor.isNull(_cursorIndexOfTracxPlus)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfTracxPlus)
                }
                // tracx_plus keeps three states.
                _tmpTracxPlus = if (_tmp_15 == null) null else _tmp_15 != 0
                val _tmpPersonalUrl: List<ListShortcut>
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfPersonalUrl)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPersonalUrl)
                }
                // personalUrl must convert to a non-null list.
                _tmpPersonalUrl = eventConverters.value.toShortcuts(_tmp_16)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val _tmpLastGpsPing: GpsPingEntity?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfLastGpsPing)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLastGpsPing)
                }
                // lastGpsPing is optional.
                _tmpLastGpsPing = eventConverters.value.toGpsPing(_tmp_17)
                // Each row becomes one Participant built from that row's values alone.
                _item = Participant(
                    id = _tmpId,
                    firstName = _tmpFirstName,
                    lastName = _tmpLastName,
                    chipCode = _tmpChipCode,
                    startNumber = _tmpStartNumber,
                    start = _tmpStart,
                    rankingStart = _tmpRankingStart,
                    finishTime = _tmpFinishTime,
                    raceID = _tmpRaceId,
                    raceDistance = _tmpRaceDistance,
                    currentPosition = _tmpCurrentPosition,
                    gender = _tmpGender,
                    participantState = _tmpState,
                    positions = _tmpPositions,
                    speed = _tmpSpeed,
                    isFollowing = _tmpIsFollowing,
                    isLinkedParticipant = _tmpIsLinkedParticipant,
                    profile = _tmpProfile,
                    eventEntity = _tmpEvent,
                    raceEntity = _tmpRace,
                    lastPassing = _tmpLastPassing,
                    pausedAt = _tmpPausedAt,
                    order = _tmpOrder,
                    gpsEnabled = _tmpGpsEnabled,
                    canBeFollowed = _tmpCanBeFollowed,
                    tracxPlus = _tmpTracxPlus,
                    personalUrl = _tmpPersonalUrl,
                    lastGpsPing = _tmpLastGpsPing
                )
                // Added in cursor order.
                _result.add(_item)
            }
            // The finished list is returned, and the finally block runs before the caller gets it.
            return _result
        } finally {
            // Closes the cursor. The query is kept until finalize() for kind 3.
            _cursor.close()
        }
    }

    /**
     * Performs the same row-by-row list read as readParticipants, with one difference at the end:
     * the finally block also releases the query. Kind 4 therefore gives up its query after this
     * call, whether the read succeeds or throws partway through a row.
     */
    private fun readParticipantsAndRelease(): ArrayList<Participant> {
        // Taken from the dao, as in the other readers.
        val _db: RoomDatabase = dao.__db
        val eventConverters = dao.eventConverters
        // As elsewhere, this call is outside try. If it throws, neither the close nor the release
        // below runs, and finalize() does not release kind 4 either.
        val _cursor: Cursor = c_2.F(_db, query, false)
        try {
            // Indices are resolved by name before the loop.
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfFirstName: Int =
                b_2.Y(_cursor, "first_name")
            val _cursorIndexOfLastName: Int =
                b_2.Y(_cursor, "last_name")
            val _cursorIndexOfChipCode: Int =
                b_2.Y(_cursor, "chip_code")
            val _cursorIndexOfStartNumber: Int =
                b_2.Y(_cursor, "start_number")
            val _cursorIndexOfStart: Int = b_2.Y(_cursor, "start")
            val _cursorIndexOfRankingStart: Int =
                b_2.Y(_cursor, "ranking_start")
            val _cursorIndexOfFinishTime: Int =
                b_2.Y(_cursor, "finish_time")
            val _cursorIndexOfRaceId: Int = b_2.Y(_cursor, "race_id")
            val _cursorIndexOfRaceDistance: Int =
                b_2.Y(_cursor, "race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                b_2.Y(_cursor, "current_position")
            val _cursorIndexOfGender: Int = b_2.Y(_cursor, "gender")
            val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
            val _cursorIndexOfPositions: Int =
                b_2.Y(_cursor, "positions")
            val _cursorIndexOfSpeed: Int = b_2.Y(_cursor, "speed")
            val _cursorIndexOfIsFollowing: Int =
                b_2.Y(_cursor, "is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                b_2.Y(_cursor, "is_linked_participant")
            val _cursorIndexOfProfile: Int = b_2.Y(_cursor, "profile")
            val _cursorIndexOfEvent: Int = b_2.Y(_cursor, "event")
            val _cursorIndexOfRace: Int = b_2.Y(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                b_2.Y(_cursor, "last_passing")
            val _cursorIndexOfPausedAt: Int = b_2.Y(_cursor, "paused_at")
            val _cursorIndexOfOrder: Int = b_2.Y(_cursor, "order")
            val _cursorIndexOfGpsEnabled: Int =
                b_2.Y(_cursor, "gps_enabled")
            val _cursorIndexOfCanBeFollowed: Int =
                b_2.Y(_cursor, "can_be_followed")
            val _cursorIndexOfTracxPlus: Int =
                b_2.Y(_cursor, "tracx_plus")
            val _cursorIndexOfPersonalUrl: Int =
                b_2.Y(_cursor, "personalUrl")
            val _cursorIndexOfLastGpsPing: Int =
                b_2.Y(_cursor, "lastGpsPing")
            // The list is presized to the cursor's row count.
            val _result: ArrayList<Participant> = ArrayList<Participant>(_cursor.getCount())
            // One Participant is built per row until moveToNext returns false.
            while (_cursor.moveToNext()) {
                val _item: Participant
                val _tmpId: Long
                // id is read with no null branch.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpFirstName: String
                // The name columns must not be NULL.
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpChipCode: String?
                if (_cursor.isNull(_cursorIndexOfChipCode)) {
                    _tmpChipCode = null
                } else {
                    // chip_code may be null.
                    _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                }
                val _tmpStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpStartNumber = null
                } else {
                    // start_number may be null.
                    _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // A null start throws. The finally block then both closes the cursor and releases
                // the query.
                _tmpStart = eventConverters.value.toZonedDateTime(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpRankingStart: ZonedDateTime?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                // rankingStart may be null.
                _tmpRankingStart = eventConverters.value.toZonedDateTime(_tmp_1)
                val _tmpFinishTime: ZonedDateTime?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                // finishTime may be null.
                _tmpFinishTime = eventConverters.value.toZonedDateTime(_tmp_2)
                val _tmpRaceId: Long
                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                val _tmpRaceDistance: Double
                // race_distance is read as a Double.
                _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                val _tmpCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpCurrentPosition = null
                } else {
                    // current_position separates NULL from 0.
                    _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpGender: Gender
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender)
                }
                // Gender goes through dataMapper.
                _tmpGender = dao.dataMapper.value.fromString(_tmp_3)
                val _tmpState: ParticipantState
                val _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                // state goes through the dao's parser.
                _tmpState = dao.__participantState_stringAsParticipantState(_tmp_4)
                val _tmpPositions: Positions
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPositions)
                }
                // positions must not be null.
                _tmpPositions = eventConverters.value.toPositions(_tmp_5)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpIsFollowing: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing)
                // Nonzero gives true.
                _tmpIsFollowing = _tmp_6 != 0
                val _tmpIsLinkedParticipant: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                // Nonzero gives true.
                _tmpIsLinkedParticipant = _tmp_7 != 0
                val _tmpProfile: ParticipantProfile
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfProfile)
                }
                // Profile converter.
                _tmpProfile = eventConverters.value.toProfile(_tmp_8)
                val _tmpEvent: ParticipantEvent
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEvent)
                }
                // Event converter.
                _tmpEvent = eventConverters.value.toEvent(_tmp_9)
                val _tmpRace: Race
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfRace)
                }
                // Race converter.
                _tmpRace = eventConverters.value.toRace(_tmp_10)
                val _tmpLastPassing: LastPassing?
                val _tmp_11: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                // lastPassing is optional.
                _tmpLastPassing = eventConverters.value.toLastPassing(_tmp_11)
                val _tmpPausedAt: ZonedDateTime?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                // pausedAt is optional.
                _tmpPausedAt = eventConverters.value.toZonedDateTime(_tmp_12)
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    // order separates NULL from 0.
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmpGpsEnabled: Boolean?
                val _tmp_13: Int?
                if (_cursor.isNull(_cursorIndexOfGpsEnabled)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfGpsEnabled)
                }
                // Three-state flag.
                _tmpGpsEnabled = if (_tmp_13 == null) null else _tmp_13 != 0
                val _tmpCanBeFollowed: Boolean?
                val _tmp_14: Int?
                if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCanBeFollowed)
                }
                // Three-state flag.
                _tmpCanBeFollowed = if (_tmp_14 == null) null else _tmp_14 != 0
                val _tmpTracxPlus: Boolean?
                val _tmp_15: Int?
                if (_cursor.isNull(_cursorIndexOfTracxPlus)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfTracxPlus)
                }
                // Three-state flag.
                _tmpTracxPlus = if (_tmp_15 == null) null else _tmp_15 != 0
                val _tmpPersonalUrl: List<ListShortcut>
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfPersonalUrl)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPersonalUrl)
                }
                // personalUrl must not be null.
                _tmpPersonalUrl = eventConverters.value.toShortcuts(_tmp_16)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val _tmpLastGpsPing: GpsPingEntity?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfLastGpsPing)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLastGpsPing)
                }
                // lastGpsPing is optional.
                _tmpLastGpsPing = eventConverters.value.toGpsPing(_tmp_17)
                // Built from this row's locals only.
                _item = Participant(
                    id = _tmpId,
                    firstName = _tmpFirstName,
                    lastName = _tmpLastName,
                    chipCode = _tmpChipCode,
                    startNumber = _tmpStartNumber,
                    start = _tmpStart,
                    rankingStart = _tmpRankingStart,
                    finishTime = _tmpFinishTime,
                    raceID = _tmpRaceId,
                    raceDistance = _tmpRaceDistance,
                    currentPosition = _tmpCurrentPosition,
                    gender = _tmpGender,
                    participantState = _tmpState,
                    positions = _tmpPositions,
                    speed = _tmpSpeed,
                    isFollowing = _tmpIsFollowing,
                    isLinkedParticipant = _tmpIsLinkedParticipant,
                    profile = _tmpProfile,
                    eventEntity = _tmpEvent,
                    raceEntity = _tmpRace,
                    lastPassing = _tmpLastPassing,
                    pausedAt = _tmpPausedAt,
                    order = _tmpOrder,
                    gpsEnabled = _tmpGpsEnabled,
                    canBeFollowed = _tmpCanBeFollowed,
                    tracxPlus = _tmpTracxPlus,
                    personalUrl = _tmpPersonalUrl,
                    lastGpsPing = _tmpLastGpsPing
                )
                // Added in cursor order.
                _result.add(_item)
            }
            // The list is handed back only after both finally steps have run.
            return _result
        } finally {
            // The cursor is closed first, while the query it came from has not yet been released.
            _cursor.close()
            // Release sits in finally, so it runs once per call on success and on failure alike. A
            // second call on the same kind-4 task would hand c_2.F a query that has already been
            // released, and finalize() skips kind 4, so this line is its only release.
            query.release()
        }
    }

    /**
     * Reads only the first row, exactly as findOneSync does, and then releases the query in
     * finally. It returns Participant or null, and it is chosen for kind 5 and for every kind
     * outside 0 to 4.
     */
    private fun findOneSyncAndRelease(): Participant? {
        // The database is taken from the dao.
        val _db: RoomDatabase = dao.__db
        val eventConverters = dao.eventConverters
        // As in the other readers, an exception from this call skips both the close and the
        // release.
        val _cursor: Cursor = c_2.F(_db, query, false)
        try {
            // All column indices are looked up even though at most one row is read.
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfFirstName: Int =
                b_2.Y(_cursor, "first_name")
            val _cursorIndexOfLastName: Int =
                b_2.Y(_cursor, "last_name")
            val _cursorIndexOfChipCode: Int =
                b_2.Y(_cursor, "chip_code")
            val _cursorIndexOfStartNumber: Int =
                b_2.Y(_cursor, "start_number")
            val _cursorIndexOfStart: Int = b_2.Y(_cursor, "start")
            val _cursorIndexOfRankingStart: Int =
                b_2.Y(_cursor, "ranking_start")
            val _cursorIndexOfFinishTime: Int =
                b_2.Y(_cursor, "finish_time")
            val _cursorIndexOfRaceId: Int = b_2.Y(_cursor, "race_id")
            val _cursorIndexOfRaceDistance: Int =
                b_2.Y(_cursor, "race_distance")
            val _cursorIndexOfCurrentPosition: Int =
                b_2.Y(_cursor, "current_position")
            val _cursorIndexOfGender: Int = b_2.Y(_cursor, "gender")
            val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
            val _cursorIndexOfPositions: Int =
                b_2.Y(_cursor, "positions")
            val _cursorIndexOfSpeed: Int = b_2.Y(_cursor, "speed")
            val _cursorIndexOfIsFollowing: Int =
                b_2.Y(_cursor, "is_following")
            val _cursorIndexOfIsLinkedParticipant: Int =
                b_2.Y(_cursor, "is_linked_participant")
            val _cursorIndexOfProfile: Int = b_2.Y(_cursor, "profile")
            val _cursorIndexOfEvent: Int = b_2.Y(_cursor, "event")
            val _cursorIndexOfRace: Int = b_2.Y(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                b_2.Y(_cursor, "last_passing")
            val _cursorIndexOfPausedAt: Int = b_2.Y(_cursor, "paused_at")
            val _cursorIndexOfOrder: Int = b_2.Y(_cursor, "order")
            val _cursorIndexOfGpsEnabled: Int =
                b_2.Y(_cursor, "gps_enabled")
            val _cursorIndexOfCanBeFollowed: Int =
                b_2.Y(_cursor, "can_be_followed")
            val _cursorIndexOfTracxPlus: Int =
                b_2.Y(_cursor, "tracx_plus")
            val _cursorIndexOfPersonalUrl: Int =
                b_2.Y(_cursor, "personalUrl")
            val _cursorIndexOfLastGpsPing: Int =
                b_2.Y(_cursor, "lastGpsPing")
            // Assigned in exactly one branch of the if below.
            val _result: Participant?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                // id is read with no null branch.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpFirstName: String
                // first_name must not be NULL.
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                // last_name must not be NULL.
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpChipCode: String?
                if (_cursor.isNull(_cursorIndexOfChipCode)) {
                    _tmpChipCode = null
                } else {
                    // chip_code may be null.
                    _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode)
                }
                val _tmpStartNumber: String?
                if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                    _tmpStartNumber = null
                } else {
                    // start_number may be null.
                    _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber)
                }
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // start must convert to a value, or the read throws. The finally block still
                // closes the cursor and releases the query.
                _tmpStart = eventConverters.value.toZonedDateTime(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpRankingStart: ZonedDateTime?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart)
                }
                // rankingStart may be null.
                _tmpRankingStart = eventConverters.value.toZonedDateTime(_tmp_1)
                val _tmpFinishTime: ZonedDateTime?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime)
                }
                // finishTime may be null.
                _tmpFinishTime = eventConverters.value.toZonedDateTime(_tmp_2)
                val _tmpRaceId: Long
                // race_id is read with no null branch.
                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                val _tmpRaceDistance: Double
                // race_distance is read as a Double.
                _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                val _tmpCurrentPosition: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                    _tmpCurrentPosition = null
                } else {
                    // current_position separates NULL from 0.
                    _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition)
                }
                val _tmpGender: Gender
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender)
                }
                // Gender goes through dataMapper, which may receive null.
                _tmpGender = dao.dataMapper.value.fromString(_tmp_3)
                val _tmpState: ParticipantState
                val _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                // state goes through the dao's parser.
                _tmpState = dao.__participantState_stringAsParticipantState(_tmp_4)
                val _tmpPositions: Positions
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfPositions)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPositions)
                }
                // positions must not be null.
                _tmpPositions = eventConverters.value.toPositions(_tmp_5)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val _tmpSpeed: Double
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                val _tmpIsFollowing: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing)
                // Nonzero gives true.
                _tmpIsFollowing = _tmp_6 != 0
                val _tmpIsLinkedParticipant: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant)
                // Nonzero gives true.
                _tmpIsLinkedParticipant = _tmp_7 != 0
                val _tmpProfile: ParticipantProfile
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfProfile)
                }
                // Profile converter.
                _tmpProfile = eventConverters.value.toProfile(_tmp_8)
                val _tmpEvent: ParticipantEvent
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEvent)
                }
                // Event converter.
                _tmpEvent = eventConverters.value.toEvent(_tmp_9)
                val _tmpRace: Race
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfRace)
                }
                // Race converter.
                _tmpRace = eventConverters.value.toRace(_tmp_10)
                val _tmpLastPassing: LastPassing?
                val _tmp_11: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                // lastPassing is optional.
                _tmpLastPassing = eventConverters.value.toLastPassing(_tmp_11)
                val _tmpPausedAt: ZonedDateTime?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPausedAt)
                }
                // pausedAt is optional.
                _tmpPausedAt = eventConverters.value.toZonedDateTime(_tmp_12)
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    // order separates NULL from 0.
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmpGpsEnabled: Boolean?
                val _tmp_13: Int?
                if (_cursor.isNull(_cursorIndexOfGpsEnabled)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfGpsEnabled)
                }
                // Three-state flag.
                _tmpGpsEnabled = if (_tmp_13 == null) null else _tmp_13 != 0
                val _tmpCanBeFollowed: Boolean?
                val _tmp_14: Int?
                if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCanBeFollowed)
                }
                // Three-state flag.
                _tmpCanBeFollowed = if (_tmp_14 == null) null else _tmp_14 != 0
                val _tmpTracxPlus: Boolean?
                val _tmp_15: Int?
                if (_cursor.isNull(_cursorIndexOfTracxPlus)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfTracxPlus)
                }
                // Three-state flag.
                _tmpTracxPlus = if (_tmp_15 == null) null else _tmp_15 != 0
                val _tmpPersonalUrl: List<ListShortcut>
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfPersonalUrl)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPersonalUrl)
                }
                // personalUrl must not be null.
                _tmpPersonalUrl = eventConverters.value.toShortcuts(_tmp_16)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val _tmpLastGpsPing: GpsPingEntity?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfLastGpsPing)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLastGpsPing)
                }
                // lastGpsPing is optional.
                _tmpLastGpsPing = eventConverters.value.toGpsPing(_tmp_17)
                // The single result is built from the first row's values.
                _result = Participant(
                    id = _tmpId,
                    firstName = _tmpFirstName,
                    lastName = _tmpLastName,
                    chipCode = _tmpChipCode,
                    startNumber = _tmpStartNumber,
                    start = _tmpStart,
                    rankingStart = _tmpRankingStart,
                    finishTime = _tmpFinishTime,
                    raceID = _tmpRaceId,
                    raceDistance = _tmpRaceDistance,
                    currentPosition = _tmpCurrentPosition,
                    gender = _tmpGender,
                    participantState = _tmpState,
                    positions = _tmpPositions,
                    speed = _tmpSpeed,
                    isFollowing = _tmpIsFollowing,
                    isLinkedParticipant = _tmpIsLinkedParticipant,
                    profile = _tmpProfile,
                    eventEntity = _tmpEvent,
                    raceEntity = _tmpRace,
                    lastPassing = _tmpLastPassing,
                    pausedAt = _tmpPausedAt,
                    order = _tmpOrder,
                    gpsEnabled = _tmpGpsEnabled,
                    canBeFollowed = _tmpCanBeFollowed,
                    tracxPlus = _tmpTracxPlus,
                    personalUrl = _tmpPersonalUrl,
                    lastGpsPing = _tmpLastGpsPing
                )
            } else {
                // An empty result yields null, and the query is still released by the finally
                // block.
                _result = null
            }
            // The return value is fixed before finally runs, so releasing the query afterwards
            // does not change the Participant the caller receives.
            return _result
        } finally {
            // The cursor is closed before the query is released, the same order as in
            // readParticipantsAndRelease.
            _cursor.close()
            // This is the only release for this path, since finalize() does nothing for kinds
            // outside 0 to 3.
            query.release()
        }
    }

    // Kinds 4 and above release the query once read; kinds 0-3 leave that to finalize()
    override fun call(): Any? = when (kind) {
        // This branch yields Participant?, while the next four yield ArrayList<Participant>.
        0 -> findOneSync()
        // Kinds 1, 2 and 3 run readers with the same behaviour, so a caller gets the same list
        // whichever of the three it passes.
        1 -> readParticipants()
        2 -> readParticipantList()
        3 -> readParticipantRows()
        // Of the list readers, only kind 4 releases the query in its finally block.
        4 -> readParticipantsAndRelease()
        else -> findOneSyncAndRelease()
    }

    /**
     * Called when the garbage collector finalizes the task. For kinds 0 to 3 it releases the query
     * even if call() was never invoked. For every other kind, negative ones included, it does
     * nothing, leaving release to the finally block of the reader that call() picks.
     */
    protected fun finalize() {
        // These branches must stay in step with call(). A kind whose reader releases the query in
        // finally has to fall into else here, or the same query would be released a second time.
        when (kind) {
            // Each of kinds 0 to 3 releases once here. A kind-1 task that ran call() three times
            // still has its query released only by this single line, and only when the task is
            // finalized.
            0 -> query.release()
            1 -> query.release()
            2 -> query.release()
            3 -> query.release()
            else -> {}
        }
    }
}
