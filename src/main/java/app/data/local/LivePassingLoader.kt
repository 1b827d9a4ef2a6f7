/*
 * Runs one query against the owner DAO's database and turns every result row into a LivePassing
 * that holds a fully built Participant, keeping cursor order. call takes the database and
 * converters from the owner and looks up each result column name once. It then reads raw values
 * row by row, decodes text columns through the converters and turns integer columns into booleans.
 * A required value that comes back null aborts the whole load with an error, and the cursor is
 * closed on every exit path. finalize later calls h on the query object.
 */
package app.data.local

import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import gender.GenderConverters
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.model.Gender
import u4.r_2

/**
 * Each call passes the stored query to c_2.F again and builds a fresh list, while the query object
 * stays referenced until the loader itself is finalized.
 */
class LivePassingLoader(
    private val `$owner`: LivePassingDao,
    private val `$query`: r_2,
) : Callable<ArrayList<LivePassing>> {
    override fun call(): ArrayList<LivePassing> {
                // The database and converters come from the owner DAO, so the loader shares them
                // with it rather than holding its own; converters are read through .value at each
                // use below.
                val _db = this.`$owner`.db
        val _converters = this.`$owner`.converters
        val _cursor = c_2.F(_db, this.`$query`, false);
            // Everything after the cursor is obtained sits in this try, so the finally closes the
            // cursor even when a required column is null and error() throws partway through a row;
            // in that case no partial list is returned.
            try {
            // The values stored here are passed to every getX and isNull call in the loop, so each
            // column name is looked up once per call instead of once per row; the names must match
            // the query's result columns exactly, including the camelCase participant_personalUrl
            // and participant_lastGpsPing.
            val _columnIndexOfId = b_2.Y(_cursor, "id");
            val _columnIndexOfPassingTime = b_2.Y(_cursor, "passing_time");
            val _columnIndexOfSpeed = b_2.Y(_cursor, "speed");
            val _columnIndexOfTimeline = b_2.Y(_cursor, "timeline");
            val _columnIndexOfTimelineName = b_2.Y(_cursor, "timeline_name");
            val _columnIndexOfRaceId = b_2.Y(_cursor, "race_id");
            val _columnIndexOfDistanceFromStart = b_2.Y(_cursor, "distance_from_start");
            val _columnIndexOfLap = b_2.Y(_cursor, "lap");
            val _columnIndexOfDelayedTime = b_2.Y(_cursor, "delayed_time");
            // The participant's id takes the suffix _1 to stay apart from the passing's own id;
            // race id and speed below follow the same pattern.
            val _columnIndexOfId_1 = b_2.Y(_cursor, "participant_id");
            val _columnIndexOfFirstName = b_2.Y(_cursor, "participant_first_name");
            val _columnIndexOfLastName = b_2.Y(_cursor, "participant_last_name");
            val _columnIndexOfChipCode = b_2.Y(_cursor, "participant_chip_code");
            val _columnIndexOfStartNumber = b_2.Y(_cursor, "participant_start_number");
            val _columnIndexOfStart = b_2.Y(_cursor, "participant_start");
            val _columnIndexOfRankingStart = b_2.Y(_cursor, "participant_ranking_start");
            val _columnIndexOfFinishTime = b_2.Y(_cursor, "participant_finish_time");
            val _columnIndexOfRaceId_1 = b_2.Y(_cursor, "participant_race_id");
            val _columnIndexOfRaceDistance = b_2.Y(_cursor, "participant_race_distance");
            val _columnIndexOfPosition = b_2.Y(_cursor, "participant_current_position");
            val _columnIndexOfGender = b_2.Y(_cursor, "participant_gender");
            val _columnIndexOfState = b_2.Y(_cursor, "participant_state");
            val _columnIndexOfPositions = b_2.Y(_cursor, "participant_positions");
            val _columnIndexOfSpeed_1 = b_2.Y(_cursor, "participant_speed");
            val _columnIndexOfIsFollowing = b_2.Y(_cursor, "participant_is_following");
            val _columnIndexOfIsLinkedParticipant = b_2.Y(_cursor, "participant_is_linked_participant");
            val _columnIndexOfProfile = b_2.Y(_cursor, "participant_profile");
            val _columnIndexOfEvent = b_2.Y(_cursor, "participant_event");
            val _columnIndexOfRace = b_2.Y(_cursor, "participant_race");
            val _columnIndexOfLastPassing = b_2.Y(_cursor, "participant_last_passing");
            val _columnIndexOfPausedAt = b_2.Y(_cursor, "participant_paused_at");
            // The participant_order column feeds the ranking position argument of Participant; the
            // current position comes from participant_current_position instead.
            val _columnIndexOfRankingPosition = b_2.Y(_cursor, "participant_order");
            val _columnIndexOfGpsEnabled = b_2.Y(_cursor, "participant_gps_enabled");
            val _columnIndexOfCanBeFollowed = b_2.Y(_cursor, "participant_can_be_followed");
            val _columnIndexOfTracxPlus = b_2.Y(_cursor, "participant_tracx_plus");
            val _columnIndexOfPersonalUrl = b_2.Y(_cursor, "participant_personalUrl");
            val _columnIndexOfLastGpsPing = b_2.Y(_cursor, "participant_lastGpsPing");
            // Capacity is preset to the cursor's row count; a query with no rows yields an empty
            // list, never null.
            val _result: ArrayList<LivePassing> = ArrayList<LivePassing>(_cursor.count);
            while (_cursor.moveToNext()) {
              val _item: LivePassing
              val _tmpId: Int
              // Columns read without an isNull check (id, speed, race id, distance, lap and
              // several participant fields) are treated as always present.
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpPassingTime: ZonedDateTime
              val _tmp: String?
              if (_cursor.isNull(_columnIndexOfPassingTime)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_columnIndexOfPassingTime)
              }
              // The passing time is required: if the column is null or the converter yields null,
              // error throws IllegalStateException and the whole call fails, not only this row.
              _tmpPassingTime = _converters.value.toZonedDateTime(_tmp)
                ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
              val _tmpSpeed: Double
              _tmpSpeed = _cursor.getDouble(_columnIndexOfSpeed)
              val _tmpTimeline: TimingLoop
              val _tmp_1: String?
              if (_cursor.isNull(_columnIndexOfTimeline)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_columnIndexOfTimeline)
              }
              // The converters value is captured once, so the same instance serves both the null
              // test and the json lookup on the next line.
              val _tmpTimelineConverters = _converters.value
              // A null timeline column skips the json chain and goes straight to the error, so
              // every row must carry timeline text that decodes to a TimingLoop.
              _tmpTimeline = (if (_tmp_1 != null) _tmpTimelineConverters.json.a(TimingLoop::class.java).b(_tmp_1) else null)
                ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.TimingLoop', but it was NULL.")
              // The timeline name is optional and stays null when the column is null.
              val _tmpTimelineName: String?
              if (_cursor.isNull(_columnIndexOfTimelineName)) {
                _tmpTimelineName = null
              } else {
                _tmpTimelineName = _cursor.getString(_columnIndexOfTimelineName)
              }
              val _tmpRaceId: Int
              _tmpRaceId = _cursor.getInt(_columnIndexOfRaceId)
              val _tmpDistanceFromStart: Double
              _tmpDistanceFromStart = _cursor.getDouble(_columnIndexOfDistanceFromStart)
              val _tmpLap: Int
              _tmpLap = _cursor.getInt(_columnIndexOfLap)
              val _tmpDelayedTime: Duration?
              val _tmp_2: Long?
              if (_cursor.isNull(_columnIndexOfDelayedTime)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getLong(_columnIndexOfDelayedTime)
              }
              val _tmpDelayedTimeConverters = _converters.value
              // The delay is nullable: a null column stays null, otherwise the long is turned into
              // its decimal text, for example 1500 becomes "1500", and that text goes through the
              // json chain with Duration as the target class.
              _tmpDelayedTime = if (_tmp_2 != null) _tmpDelayedTimeConverters.json.a(Duration::class.java).b(_tmp_2.toString()) else null
              val _tmpParticipant: Participant
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_columnIndexOfId_1)
              val _tmpFirstName: String
              // First and last name are read without an isNull check and assigned to non-null
              // String types, so these columns are expected never to be null.
              _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
              val _tmpLastName: String
              _tmpLastName = _cursor.getString(_columnIndexOfLastName)
              val _tmpChipCode: String?
              if (_cursor.isNull(_columnIndexOfChipCode)) {
                _tmpChipCode = null
              } else {
                _tmpChipCode = _cursor.getString(_columnIndexOfChipCode)
              }
              val _tmpStartNumber: String?
              if (_cursor.isNull(_columnIndexOfStartNumber)) {
                _tmpStartNumber = null
              } else {
                _tmpStartNumber = _cursor.getString(_columnIndexOfStartNumber)
              }
              val _tmpStart: ZonedDateTime
              val _tmp_3: String?
              if (_cursor.isNull(_columnIndexOfStart)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_columnIndexOfStart)
              }
              // The participant start is required like the passing time, while ranking start,
              // finish time and paused at below keep whatever the converter returns, null
              // included.
              _tmpStart = _converters.value.toZonedDateTime(_tmp_3)
                ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
              val _tmpRankingStart: ZonedDateTime?
              val _tmp_4: String?
              if (_cursor.isNull(_columnIndexOfRankingStart)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_columnIndexOfRankingStart)
              }
              _tmpRankingStart = _converters.value.toZonedDateTime(_tmp_4)
              val _tmpFinishTime: ZonedDateTime?
              val _tmp_5: String?
              if (_cursor.isNull(_columnIndexOfFinishTime)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_columnIndexOfFinishTime)
              }
              _tmpFinishTime = _converters.value.toZonedDateTime(_tmp_5)
              val _tmpRaceId_1: Long
              _tmpRaceId_1 = _cursor.getLong(_columnIndexOfRaceId_1)
              val _tmpRaceDistance: Double
              _tmpRaceDistance = _cursor.getDouble(_columnIndexOfRaceDistance)
              val _tmpPosition: Int?
              if (_cursor.isNull(_columnIndexOfPosition)) {
                // A null position stays null instead of becoming 0, so a missing position remains
                // distinct from position zero.
                _tmpPosition = null
              } else {
                _tmpPosition = _cursor.getInt(_columnIndexOfPosition)
              }
              val _tmpGender: Gender
              val _tmp_6: String?
              if (_cursor.isNull(_columnIndexOfGender)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_columnIndexOfGender)
              }
              // makes sure the gender converters are initialized
              this.`$owner`.genderConverters.value
              // fromString is called on GenderConverters directly with the possibly null text, and
              // its result fills a non-null Gender slot.
              _tmpGender = GenderConverters.fromString(_tmp_6)
              val _tmpState: ParticipantState
              val _tmp_7: String
              // The state column is read without a null check and mapped through
              // participantStateFromString on LivePassingDao, which receives the owner instance.
              _tmp_7 = _cursor.getString(_columnIndexOfState)
              _tmpState = LivePassingDao.participantStateFromString(this.`$owner`, _tmp_7)
              val _tmpPositions: Positions
              val _tmp_8: String?
              if (_cursor.isNull(_columnIndexOfPositions)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_columnIndexOfPositions)
              }
              // Positions are required: a null result from toPositions aborts the load.
              _tmpPositions = _converters.value.toPositions(_tmp_8)
                ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
              val _tmpSpeed_1: Double
              _tmpSpeed_1 = _cursor.getDouble(_columnIndexOfSpeed_1)
              val _tmpIsFollowing: Boolean
              val _tmp_9: Int
              _tmp_9 = _cursor.getInt(_columnIndexOfIsFollowing)
              // Flags are stored as integers and any non-zero value counts as true, for example 1
              // or 2 give true and 0 gives false.
              _tmpIsFollowing = _tmp_9 != 0
              val _tmpIsLinkedParticipant: Boolean
              val _tmp_10: Int
              _tmp_10 = _cursor.getInt(_columnIndexOfIsLinkedParticipant)
              _tmpIsLinkedParticipant = _tmp_10 != 0
              val _tmpProfile: ParticipantProfile?
              val _tmp_11: String?
              if (_cursor.isNull(_columnIndexOfProfile)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getString(_columnIndexOfProfile)
              }
              _tmpProfile = _converters.value.toParticipantProfile(_tmp_11)
              val _tmpEvent: ParticipantEvent?
              val _tmp_12: String?
              if (_cursor.isNull(_columnIndexOfEvent)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getString(_columnIndexOfEvent)
              }
              _tmpEvent = _converters.value.toParticipantEvent(_tmp_12)
              val _tmpRace: Race?
              val _tmp_13: String?
              if (_cursor.isNull(_columnIndexOfRace)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getString(_columnIndexOfRace)
              }
              _tmpRace = _converters.value.toRace(_tmp_13)
              val _tmpLastPassing: LastPassing?
              val _tmp_14: String?
              if (_cursor.isNull(_columnIndexOfLastPassing)) {
                _tmp_14 = null
              } else {
                _tmp_14 = _cursor.getString(_columnIndexOfLastPassing)
              }
              _tmpLastPassing = _converters.value.toLastPassing(_tmp_14)
              val _tmpPausedAt: ZonedDateTime?
              val _tmp_15: String?
              if (_cursor.isNull(_columnIndexOfPausedAt)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _cursor.getString(_columnIndexOfPausedAt)
              }
              _tmpPausedAt = _converters.value.toZonedDateTime(_tmp_15)
              val _tmpRankingPosition: Int?
              if (_cursor.isNull(_columnIndexOfRankingPosition)) {
                _tmpRankingPosition = null
              } else {
                _tmpRankingPosition = _cursor.getInt(_columnIndexOfRankingPosition)
              }
              val _tmpGpsEnabled: Boolean?
              val _tmp_16: Int?
              if (_cursor.isNull(_columnIndexOfGpsEnabled)) {
                _tmp_16 = null
              } else {
                _tmp_16 = _cursor.getInt(_columnIndexOfGpsEnabled)
              }
              // These flags have three states: a null column stays null, 0 gives false and any
              // other integer gives true.
              _tmpGpsEnabled = _tmp_16?.let { _tmp_17 ->
                _tmp_17 != 0
              }
              val _tmpCanBeFollowed: Boolean?
              val _tmp_18: Int?
              if (_cursor.isNull(_columnIndexOfCanBeFollowed)) {
                _tmp_18 = null
              } else {
                _tmp_18 = _cursor.getInt(_columnIndexOfCanBeFollowed)
              }
              _tmpCanBeFollowed = _tmp_18?.let { _tmp_19 ->
                _tmp_19 != 0
              }
              val _tmpTracxPlus: Boolean?
              val _tmp_20: Int?
              if (_cursor.isNull(_columnIndexOfTracxPlus)) {
                _tmp_20 = null
              } else {
                _tmp_20 = _cursor.getInt(_columnIndexOfTracxPlus)
              }
              _tmpTracxPlus = _tmp_20?.let { _tmp_21 ->
                _tmp_21 != 0
              }
              val _tmpPersonalUrl: List<ListShortcut>
              val _tmp_22: String?
              if (_cursor.isNull(_columnIndexOfPersonalUrl)) {
                _tmp_22 = null
              } else {
                _tmp_22 = _cursor.getString(_columnIndexOfPersonalUrl)
              }
              // The shortcut list is required: if toListShortcuts returns null for this row, error
              // aborts the load.
              _tmpPersonalUrl = _converters.value.toListShortcuts(_tmp_22)
                ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
              val _tmpLastGpsPing: GpsPingEntity?
              val _tmp_23: String?
              if (_cursor.isNull(_columnIndexOfLastGpsPing)) {
                _tmp_23 = null
              } else {
                _tmp_23 = _cursor.getString(_columnIndexOfLastGpsPing)
              }
              // The last GPS ping is optional and keeps a null converter result.
              _tmpLastGpsPing = _converters.value.toGpsPingEntity(_tmp_23)
              // Arguments are positional, so their order must follow the Participant constructor
              // exactly; adding or moving a column means changing this call together with the
              // matching read above.
              _tmpParticipant = Participant(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId_1,_tmpRaceDistance,_tmpPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed_1,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpPausedAt,_tmpRankingPosition,_tmpGpsEnabled,_tmpCanBeFollowed,_tmpTracxPlus,_tmpPersonalUrl,_tmpLastGpsPing)
              // The passing's own fields wrap the participant built above, which goes in second
              // place right after the passing id.
              _item = LivePassing(_tmpId,_tmpParticipant,_tmpPassingTime,_tmpSpeed,_tmpTimeline,_tmpTimelineName,_tmpRaceId,_tmpDistanceFromStart,_tmpLap,_tmpDelayedTime)
              _result.add(_item)
            }
            // Returning from inside try still runs the finally, so the cursor is closed before the
            // caller receives the list.
            return _result;
          } finally {
            _cursor.close()
          }
    }

    /**
     * Runs only if and when the garbage collector reclaims the loader, so h on the query is not
     * tied to call() finishing and may run long after the last load or not at all.
     */
    fun finalize() {
        this.`$query`.h();
      }
}
