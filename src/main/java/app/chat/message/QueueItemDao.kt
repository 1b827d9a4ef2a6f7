/*
 * Stores queue items and reads back the ones that a fresh token selects. insert hands a QueueItem
 * to insertAdapter between paired database calls. pickUpItems first runs the statement from
 * pickUpStatement with three bound parameters: a newly generated token, the current time and a
 * fixed 10. It then selects every queue_item row whose pickupToken equals that same token and maps
 * each row to a QueueItem, in id order. The select starts only after the statement has run and its
 * l call has finished.
 */
package app.chat.message

import android.database.Cursor
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import app.data.converters.DateConverter
import app.data.enums.QueueItemStatus
import app.data.enums.QueueItemType
import app.data.local.DaoAdapter
import app.data.local.SharedSqlStatement
import app.data.model.QueueItem
import com.starlightideas.close.persistence.CloseDatabase_Impl
import java.util.Date
import java.util.UUID

class QueueItemDao(val database: CloseDatabase_Impl) {
    val daoAdapter = DaoAdapter(this, database, 16)
    val insertAdapter = EntityAdapter(database, 3)
    val entityAdapter = EntityAdapter(this, database, 5)
    /**
     * pickUpItems uses this holder. a() returns the statement that gets the three bound
     * parameters, and the same statement is passed to k afterwards.
     */
    val pickUpStatement = SharedSqlStatement(database, 6)
    val sharedStatement = SharedSqlStatement(database, 7)
    val deleteStatement = SharedSqlStatement(database, 8)

    fun insert(item: QueueItem) {
        val _db = database
        _db.b()
        _db.c()
        try {
            insertAdapter.insert(item)
            // p runs only after insertAdapter.insert returns. If insert throws, p is skipped, and
            // l in the finally block still runs before the exception leaves insert.
            _db.p()
        } finally {
            _db.l()
        }
    }

    // Tags queue items with a fresh pick-up token, then loads the tagged items.
    fun pickUpItems(): ArrayList<QueueItem> {
        // A random UUID string is generated on each call. It is bound both to the statement and to
        // the select, so separate calls use distinct tokens, and each select matches only the rows
        // carrying its own call's token.
        val token = UUID.randomUUID().toString()
        val now = Date()
        val _db = database
        _db.b()
        val _statementHolder = pickUpStatement
        val _stmt = _statementHolder.a()
        _stmt.m(1, token)
        val _tmpNow: Long? = DateConverter.toTimestamp(now)
        // A null timestamp takes the S(2) branch. A non-null timestamp is bound as parameter 2
        // with z, the same call used for the fixed value in parameter 3.
        if (_tmpNow == null) {
            _stmt.S(2)
        } else {
            _stmt.z(2, _tmpNow)
        }
        // Parameter 3 is always 10. pickUpItems takes no arguments, so changing this value changes
        // what the statement receives on every pick-up.
        _stmt.z(3, 10)
        try {
            _db.c()
            try {
                _stmt.f()
                _db.p()
            } finally {
                _db.l()
            }
        } finally {
            // k receives the statement in the outer finally block, even when c, f or p throws. The
            // inner finally block makes l run before that.
            _statementHolder.k(_stmt)
        }
        // The token is the only bound argument. ORDER BY id makes the returned list ascend by id.
        // SQLite matches column names regardless of case, so pickupToken here names the
        // pickUpToken column read below.
        val _query = u4.c_2.a(1, "SELECT * FROM queue_item WHERE pickupToken = ? ORDER BY id")
        _query.m(1, token)
        _db.b()
        val _cursor: Cursor = c_2.F(_db, _query, false)
        val _result: ArrayList<QueueItem>
        try {
            val _cursorIndexOfUuid: Int = b_2.Y(_cursor, "uuid")
            val _cursorIndexOfType: Int = b_2.Y(_cursor, "type")
            val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
            val _cursorIndexOfExecuteAt: Int = b_2.Y(_cursor, "executeAt")
            val _cursorIndexOfCreatedAt: Int = b_2.Y(_cursor, "createdAt")
            val _cursorIndexOfPickUpToken: Int = b_2.Y(_cursor, "pickUpToken")
            val _cursorIndexOfStatus: Int = b_2.Y(_cursor, "status")
            val _cursorIndexOfChatId: Int = b_2.Y(_cursor, "chatId")
            val _cursorIndexOfMessage: Int = b_2.Y(_cursor, "message")
            val _cursorIndexOfUserId: Int = b_2.Y(_cursor, "userId")
            val _cursorIndexOfGeofenceId: Int = b_2.Y(_cursor, "geofenceId")
            val _cursorIndexOfChatMessageUuid: Int = b_2.Y(_cursor, "chatMessageUuid")
            // The list is sized from the cursor count and filled with moveToNext, starting before
            // the first row. If no rows match, the result is an empty list, never null.
            _result = ArrayList<QueueItem>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: QueueItem
                val _tmpUuid: String?
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                }
                val _tmpType: QueueItemType?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType)
                }
                _tmpType = if (_tmp != null) {
                    // valueOf requires the stored text to equal an enum constant name exactly,
                    // including case. Any other text throws IllegalArgumentException and aborts
                    // the whole read, while a NULL type column gives a null type.
                    QueueItemType.valueOf(_tmp)
                } else {
                    null
                }
                _item = QueueItem(_tmpUuid, _tmpType)
                // id is read with getLong and no isNull check, unlike every other column in this
                // row.
                _item.id = _cursor.getLong(_cursorIndexOfId)
                val _tmpExecuteAt: Long?
                if (_cursor.isNull(_cursorIndexOfExecuteAt)) {
                    _tmpExecuteAt = null
                } else {
                    _tmpExecuteAt = _cursor.getLong(_cursorIndexOfExecuteAt)
                }
                // The !! makes executeAt required: a null from DateConverter.toDate throws
                // NullPointerException. createdAt below follows the same rule.
                val _tmpExecuteAt_1: Date = DateConverter.toDate(_tmpExecuteAt)!!
                _item.executeAt = _tmpExecuteAt_1
                val _tmpCreatedAt: Long?
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                }
                val _tmpCreatedAt_1: Date = DateConverter.toDate(_tmpCreatedAt)!!
                _item.createdAt = _tmpCreatedAt_1
                val _tmpPickUpToken: String?
                if (_cursor.isNull(_cursorIndexOfPickUpToken)) {
                    _tmpPickUpToken = null
                } else {
                    _tmpPickUpToken = _cursor.getString(_cursorIndexOfPickUpToken)
                }
                _item.pickUpToken = _tmpPickUpToken
                val _tmpStatus: QueueItemStatus?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
                }
                _tmpStatus = if (_tmp_1 != null) {
                    QueueItemStatus.valueOf(_tmp_1)
                } else {
                    null
                }
                // A NULL status column leaves _tmpStatus null, so this !! throws. status is
                // therefore required, even though the enum lookup above allows null.
                _item.status = _tmpStatus!!
                val _tmpChatId: Long?
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                    _tmpChatId = null
                } else {
                    _tmpChatId = _cursor.getLong(_cursorIndexOfChatId)
                }
                _item.chatId = _tmpChatId
                val _tmpMessage: String?
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                }
                _item.message = _tmpMessage
                val _tmpUserId: Long?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
                }
                _item.userId = _tmpUserId
                val _tmpGeofenceId: Long?
                if (_cursor.isNull(_cursorIndexOfGeofenceId)) {
                    _tmpGeofenceId = null
                } else {
                    _tmpGeofenceId = _cursor.getLong(_cursorIndexOfGeofenceId)
                }
                _item.geofenceId = _tmpGeofenceId
                val _tmpChatMessageUuid: String?
                if (_cursor.isNull(_cursorIndexOfChatMessageUuid)) {
                    _tmpChatMessageUuid = null
                } else {
                    _tmpChatMessageUuid = _cursor.getString(_cursorIndexOfChatMessageUuid)
                }
                _item.chatMessageUuid = _tmpChatMessageUuid
                _result.add(_item)
            }
        } finally {
            // close and then h run whether mapping finishes or throws. _result is returned only
            // after this block, and if mapping throws, no list is returned.
            _cursor.close()
            _query.h()
        }
        return _result
    }
}
