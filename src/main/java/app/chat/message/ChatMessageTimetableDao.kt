/*
 * Reads and writes timetables and their time slots through Room, with hand-written SQL for reads
 * and adapter objects for writes. loadTimetables fills caller-supplied lists keyed by timetable
 * uuid, and calls loadTimeSlots with a second map so every timetable comes back with its slots.
 * replaceTimetableFull compares the incoming slots with the stored ones and updates, inserts or
 * deletes to match. insertTimetableFull writes the timetable row and then each slot. Each write
 * opens and commits its own transaction, so a failure partway leaves the earlier writes committed.
 */
package app.chat.message

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.data.adapter.DeleteOrUpdateAdapter
import app.data.adapter.InsertAdapter
import app.data.converter.DateConverter
import app.data.local.TimeSlotEntity
import app.data.local.Timetable
import app.data.relation.TimetableFull
import com.starlightideas.close.persistence.CloseDatabase_Impl
import java.util.Date

class ChatMessageTimetableDao(val database: CloseDatabase_Impl) {
    /**
     * Each adapter is built once with the DAO and reused by the methods below. The integer passed
     * to each constructor is handed on unchanged.
     */
    val timetableInsertAdapter: InsertAdapter = InsertAdapter(this, database, 3)
    val timeSlotInsertAdapter: InsertAdapter = InsertAdapter(this, database, 4)
    val standaloneInsertAdapter: InsertAdapter = InsertAdapter(database, 5)
    val timetableDeleteAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(database, 9)
    val timeSlotDeleteAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(database, 10)
    val timeSlotsUpdateAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(database, 12)
    val timetableUpdateAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(this, database, 15)
    val timeSlotUpdateAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(this, database, 17)

    /**
     * Fills each list in timetablesByUuid with one TimetableFull per matching stored timetable.
     * Rows are appended, so anything the lists already hold is kept. Only keys present in the map
     * are queried, and the caller reads the results back from its own lists.
     */
    fun loadTimetables(timetablesByUuid: ArrayMap<String, ArrayList<TimetableFull>>) {
        val keySet = timetablesByUuid.keys
        if (keySet.isEmpty()) {
            return
        }
        // SQLite limits how many ? parameters one statement may bind. recursiveFetchArrayMap
        // splits a larger map into chunks within that limit, runs this method on each chunk and
        // merges the lists back. For example, 2500 keys become chunks of 999, 999 and 502.
        if (timetablesByUuid.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(timetablesByUuid, true) { map -> /* Recursive call */
                loadTimetables(map)
            }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT `uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt` FROM `timetable` WHERE `uuid` IN (")
        val inputSize = keySet.size
        // Appends one comma-separated ? per key, for example "?,?,?" for three keys, so the IN
        // list matches the bound arguments one to one.
        appendPlaceholders(stringBuilder, inputSize)
        stringBuilder.append(")")
        val statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), inputSize)
        var _argIndex = 1
        for (it in keySet) {
            if (it == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindString(_argIndex, it)
            }
            _argIndex++
        }
        val cursor = query(database, statement, true)
        try {
            // If the result has no uuid column, the method returns before touching any list. The
            // finally block still closes the cursor.
            val keyIndex = getColumnIndex(cursor, "uuid")
            if (keyIndex == -1) {
                return
            }

            // First pass over the cursor: collects every non-null uuid into a new map of empty
            // slot lists. Column 0 is uuid because the SELECT lists it first.
            val _collectionTimetableSlots =
                ArrayMap<String, ArrayList<TimeSlotEntity>>()
            while (cursor.moveToNext()) {
                val _tmpKey: String?
                if (cursor.isNull(0)) {
                    _tmpKey = null
                } else {
                    _tmpKey = cursor.getString(0)
                }
                if (_tmpKey != null) {
                    if (!_collectionTimetableSlots.containsKey(_tmpKey)) {
                        _collectionTimetableSlots.put(_tmpKey, ArrayList())
                    }

                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // one. The slot map must be fully built before loadTimeSlots runs, which is why the
            // rows are walked twice.
            cursor.moveToPosition(-1)
            // Fills every list in _collectionTimetableSlots with the slots whose timetableUuid
            // matches, before any TimetableFull is built.
            loadTimeSlots(_collectionTimetableSlots)
            while (cursor.moveToNext()) {
                val _tmpKey_1: String?
                if (cursor.isNull(keyIndex)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = cursor.getString(keyIndex)
                }
                if (_tmpKey_1 != null) {
                    // Only uuids the caller asked for get a result. If the query returns a uuid
                    // twice, two TimetableFull objects are appended to the same list.
                    val _tmpRelation: ArrayList<TimetableFull>? = timetablesByUuid.get(_tmpKey_1)
                    if (_tmpRelation != null) {
                        val timetable: Timetable
                        var _tmpUuid: String?
                        if (cursor.isNull(0)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = cursor.getString(0)
                        }
                        val _tmpBeginTimeColor: String?
                        if (cursor.isNull(1)) {
                            _tmpBeginTimeColor = null
                        } else {
                            _tmpBeginTimeColor = cursor.getString(1)
                        }
                        val _tmpEndTimeColor: String?
                        if (cursor.isNull(2)) {
                            _tmpEndTimeColor = null
                        } else {
                            _tmpEndTimeColor = cursor.getString(2)
                        }
                        val _tmpNameColor: String?
                        if (cursor.isNull(3)) {
                            _tmpNameColor = null
                        } else {
                            _tmpNameColor = cursor.getString(3)
                        }
                        val _tmpBackgroundColor: String?
                        if (cursor.isNull(4)) {
                            _tmpBackgroundColor = null
                        } else {
                            _tmpBackgroundColor = cursor.getString(4)
                        }
                        val _tmpSeparatorColor: String?
                        if (cursor.isNull(5)) {
                            _tmpSeparatorColor = null
                        } else {
                            _tmpSeparatorColor = cursor.getString(5)
                        }
                        val _tmpArrowColor: String?
                        if (cursor.isNull(6)) {
                            _tmpArrowColor = null
                        } else {
                            _tmpArrowColor = cursor.getString(6)
                        }
                        val _tmpCountdownTimeColor: String?
                        if (cursor.isNull(7)) {
                            _tmpCountdownTimeColor = null
                        } else {
                            _tmpCountdownTimeColor = cursor.getString(7)
                        }
                        val _tmpCountdownNameColor: String?
                        if (cursor.isNull(8)) {
                            _tmpCountdownNameColor = null
                        } else {
                            _tmpCountdownNameColor = cursor.getString(8)
                        }
                        val _tmpDisplayEndTimes: Boolean
                        val _tmp: Int
                        _tmp = cursor.getInt(9)
                        // Booleans are stored as integers. Any non-zero value reads as true, so 2
                        // or -1 behave like 1.
                        _tmpDisplayEndTimes = _tmp != 0
                        val _tmpDisplayDates: Boolean
                        val _tmp_1: Int
                        _tmp_1 = cursor.getInt(10)
                        _tmpDisplayDates = _tmp_1 != 0
                        val _tmpHideWidgetAt: Date?
                        val _tmp_2: Long?
                        if (cursor.isNull(11)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getLong(11)
                        }
                        // The nullable Long from column 11 goes through DateConverter. A SQL NULL
                        // reaches the converter as a Kotlin null.
                        _tmpHideWidgetAt = DateConverter.fromTimestamp(_tmp_2)
                        timetable = Timetable(
                            _tmpUuid,
                            _tmpBeginTimeColor,
                            _tmpEndTimeColor,
                            _tmpNameColor,
                            _tmpBackgroundColor,
                            _tmpSeparatorColor,
                            _tmpArrowColor,
                            _tmpCountdownTimeColor,
                            _tmpCountdownNameColor,
                            _tmpDisplayEndTimes,
                            _tmpDisplayDates,
                            _tmpHideWidgetAt
                        )
                        val timeSlots: ArrayList<TimeSlotEntity>
                        val _tmpKey_2: String?
                        if (cursor.isNull(0)) {
                            _tmpKey_2 = null
                        } else {
                            _tmpKey_2 = cursor.getString(0)
                        }
                        if (_tmpKey_2 != null) {
                            // The `!!` holds because the first pass put an entry into
                            // _collectionTimetableSlots for every non-null value of column 0, and
                            // this is the same cursor and column.
                            timeSlots = _collectionTimetableSlots.get(_tmpKey_2)!!
                        } else {
                            // A null uuid gets a new empty list rather than a shared one. No slot
                            // query could have matched a null key.
                            timeSlots = ArrayList()
                        }
                        val timetableFull = TimetableFull()
                        timetableFull.timetable = timetable
                        timetableFull.timeSlots = timeSlots
                        _tmpRelation.add(timetableFull)
                    }
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Makes the stored slots of one timetable match timetableFull.timeSlots. It updates the
     * timetable row, reads the stored slots, then updates slots found in both sets, inserts
     * incoming slots not yet stored, and deletes stored slots the incoming list lacks. For
     * example, stored {A,B,C} and incoming {B,D}: B is updated, D inserted, A and C deleted.
     */
    fun replaceTimetableFull(timetableFull: TimetableFull) {
        // Rejects a call from inside a coroutine-based Room transaction, because this method runs
        // blocking transactions on the calling thread.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            timetableUpdateAdapter.handle(timetableFull.timetable)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Under SQL rules, `timetableUuid = NULL` never matches. So a timetable with a null uuid
        // reads no stored slots, and every incoming slot then goes through insertTimeSlot.
        val ft = RoomSQLiteQuery.acquire("SELECT * FROM timetable_time_slot WHERE timetableUuid = ?", 1)
        val _tmpTimetableUuid: String? = timetableFull.timetable.uuid
        if (_tmpTimetableUuid == null) {
            ft.bindNull(1)
        } else {
            ft.bindString(1, _tmpTimetableUuid)
        }
        database.assertNotSuspendingTransaction()

        database.beginTransaction()
        val _result: ArrayList<TimeSlotEntity>
        try {
            val _cursorIndexOfUuid: Int
            val cursor = query(database, ft, false)
            try {
                // Unlike loadTimeSlots, which quietly returns when its key column is absent, these
                // lookups throw if any expected column is missing from `SELECT *`.
                _cursorIndexOfUuid = getColumnIndexOrThrow(cursor, "uuid")
                val _cursorIndexOfTimetableUuid: Int = getColumnIndexOrThrow(cursor, "timetableUuid")
                val _cursorIndexOfBeginTime: Int = getColumnIndexOrThrow(cursor, "beginTime")
                val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(cursor, "endTime")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor, "description")
                val _cursorIndexOfCountdownTo: Int = getColumnIndexOrThrow(cursor, "countdownTo")
                val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(cursor, "sortOrder")
                // Sizes the list to the row count up front, so adding the rows does not grow it.
                _result = ArrayList<TimeSlotEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val _item: TimeSlotEntity
                    val _tmpUuid: String?
                    if (cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = cursor.getString(_cursorIndexOfUuid)
                    }
                    val _tmpTimetableUuid_1: String?
                    if (cursor.isNull(_cursorIndexOfTimetableUuid)) {
                        _tmpTimetableUuid_1 = null
                    } else {
                        _tmpTimetableUuid_1 = cursor.getString(_cursorIndexOfTimetableUuid)
                    }
                    val _tmpBeginTime: Date?
                    val _tmp: Long?
                    if (cursor.isNull(_cursorIndexOfBeginTime)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getLong(_cursorIndexOfBeginTime)
                    }
                    _tmpBeginTime = DateConverter.fromTimestamp(_tmp)
                    val _tmpEndTime: Date?
                    val _tmp_1: Long?
                    if (cursor.isNull(_cursorIndexOfEndTime)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getLong(_cursorIndexOfEndTime)
                    }
                    _tmpEndTime = DateConverter.fromTimestamp(_tmp_1)
                    val _tmpName: String?
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpDescription: String?
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpCountdownTo: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfCountdownTo)
                    _tmpCountdownTo = _tmp_2 != 0
                    val _tmpSortOrder: Int
                    _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder)
                    _item = TimeSlotEntity(
                        _tmpUuid,
                        _tmpTimetableUuid_1,
                        _tmpBeginTime,
                        _tmpEndTime,
                        _tmpName,
                        _tmpDescription,
                        _tmpCountdownTo,
                        _tmpSortOrder
                    )
                    _result.add(_item)
                }
                // The read is marked successful only after every row has been turned into a
                // TimeSlotEntity. An exception while reading skips this line and endTransaction
                // rolls back.
                database.setTransactionSuccessful()
            } finally {
                cursor.close()
                // Returns the statement to Room's pool. ft must not be used after this.
                ft.release()
            }
        } finally {
            database.endTransaction()
        }
        // Keys are nullable uuids. If two stored slots share a uuid, associateBy keeps the last
        // one, so only that one can be matched or deleted.
        val timetableSlotsNewMap: MutableMap<String?, TimeSlotEntity> = _result.associateBy { it.uuid }.toMutableMap()
        timetableFull.timeSlots.forEach { timeSlot ->
            if (timeSlot.uuid in timetableSlotsNewMap.keys) {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    timeSlotUpdateAdapter.handle(timeSlot)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Removing matched slots leaves only stored slots that are absent from the
                // incoming list. The block below deletes them.
                timetableSlotsNewMap.remove(timeSlot.uuid)
            } else {
                insertTimeSlot(timeSlot)
            }
        }
        // Each leftover slot is deleted in its own transaction, so an exception stops the loop and
        // the slots already deleted stay deleted.
        if(!timetableSlotsNewMap.isEmpty()) {
            timetableSlotsNewMap.values.forEach { remainingTimeSlot ->
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    timeSlotDeleteAdapter.handle(remainingTimeSlot)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Writes the timetable row first, then each slot in list order. Every write commits on its
     * own, so a failed slot leaves the timetable and earlier slots stored. An empty slot list
     * writes only the timetable.
     */
    fun insertTimetableFull(timetableFull: TimetableFull) {
        val timetable = timetableFull.timetable
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            timetableInsertAdapter.insert(timetable)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        timetableFull.timeSlots.forEach {
            timeSlot -> insertTimeSlot(timeSlot)
        }
    }

    /**
     * Inserts one slot inside its own transaction. replaceTimetableFull and insertTimetableFull
     * both call it, so conflict handling is whatever timeSlotInsertAdapter does.
     */
    fun insertTimeSlot(timeSlot: TimeSlotEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            timeSlotInsertAdapter.insert(timeSlot)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Groups stored slots by timetableUuid and appends them to the caller's lists under the
     * matching keys. It is called from loadTimetables and follows the same pattern of splitting
     * large maps and appending only to requested keys.
     */
    fun loadTimeSlots(timeSlotsByUuid: ArrayMap<String, ArrayList<TimeSlotEntity>>) {
        val keySet = timeSlotsByUuid.keys
        if (keySet.isEmpty()) {
            return
        }
        // The chunking works as in loadTimetables: each chunk of at most MAX_BIND_PARAMETER_CNT
        // keys is loaded by a recursive call and merged back into timeSlotsByUuid.
        if (timeSlotsByUuid.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(timeSlotsByUuid, true) { map -> /* Recursive call */
                loadTimeSlots(map)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // There is no ORDER BY, so SQLite fixes the slot order and sortOrder is only copied into
        // each entity. Callers that need an order must sort the lists themselves.
        _stringBuilder.append("SELECT `uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder` FROM `timetable_time_slot` WHERE `timetableUuid` IN (")
        val inputSize = keySet.size
        appendPlaceholders(_stringBuilder, inputSize)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), inputSize)
        var _argIndex = 1
        for (_item in keySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // The cursor is walked only once here, in contrast to loadTimetables, which walks its
        // cursor twice.
        val _cursor = query(database, _statement, false)
        try {
            // Returning here leaves every list empty. In loadTimetables that still gives each
            // timetable an empty slot list, because its first pass already created the lists.
            val _cursorIndexOfKey = getColumnIndex(_cursor, "timetableUuid")
            if (_cursorIndexOfKey == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String?
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey)
                }
                if (_tmpKey != null) {
                    // A slot whose timetableUuid was not requested, or is null, is skipped.
                    val _tmpRelation: ArrayList<TimeSlotEntity>? = timeSlotsByUuid.get(_tmpKey)
                    if (_tmpRelation != null) {
                        val _item_1: TimeSlotEntity
                        val _tmpUuid: String?
                        if (_cursor.isNull(0)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _cursor.getString(0)
                        }
                        val _tmpTimetableUuid: String?
                        if (_cursor.isNull(1)) {
                            _tmpTimetableUuid = null
                        } else {
                            _tmpTimetableUuid = _cursor.getString(1)
                        }
                        val _tmpBeginTime: Date?
                        val _tmp: Long?
                        if (_cursor.isNull(2)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getLong(2)
                        }
                        _tmpBeginTime = DateConverter.fromTimestamp(_tmp)
                        val _tmpEndTime: Date?
                        val _tmp_1: Long?
                        if (_cursor.isNull(3)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(3)
                        }
                        _tmpEndTime = DateConverter.fromTimestamp(_tmp_1)
                        val _tmpName: String?
                        if (_cursor.isNull(4)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(4)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(5)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(5)
                        }
                        // As with the timetable flags, any non-zero countdownTo reads as true.
                        val _tmpCountdownTo: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(6)
                        _tmpCountdownTo = _tmp_2 != 0
                        val _tmpSortOrder: Int
                        // sortOrder is read as a plain Int with no null check. A SQL NULL here
                        // would come back from getInt as whatever the cursor returns for NULL,
                        // typically 0.
                        _tmpSortOrder = _cursor.getInt(7)
                        _item_1 = TimeSlotEntity(
                            _tmpUuid,
                            _tmpTimetableUuid,
                            _tmpBeginTime,
                            _tmpEndTime,
                            _tmpName,
                            _tmpDescription,
                            _tmpCountdownTo,
                            _tmpSortOrder
                        )
                        // Slots are appended in cursor order to the list the caller supplied, so
                        // loadTimetables sees them through _collectionTimetableSlots without any
                        // copying.
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }
}
