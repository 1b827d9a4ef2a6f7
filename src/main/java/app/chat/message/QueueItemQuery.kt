/*
 * Runs a query supplied by the caller and maps its rows to QueueItem objects when invoked as a
 * Callable. call() chooses a branch by kind, but kind 0 and every other value run the same steps.
 * It calls c on the DAO's database and opens a cursor over query. It then maps every row with the
 * same columns and null rules as QueueItemDao.pickUpItems, calls p once all rows are mapped, and
 * finally closes the cursor and calls l. call() never passes query to h; only finalize does that,
 * for either kind.
 */
package app.chat.message

import android.database.Cursor
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import app.data.converters.DateConverter
import app.data.enums.QueueItemStatus
import app.data.enums.QueueItemType
import app.data.model.QueueItem
import u4.r_2
import java.util.Date
import java.util.concurrent.Callable

/**
 * Only dao.database is used from the DAO. The query arrives ready to run, and this class binds
 * nothing to it and only reads its cursor.
 */
class QueueItemQuery(
    val dao: QueueItemDao,
    val query: r_2,
    val kind: Int
) : Callable<ArrayList<QueueItem>> {
    /**
     * when returns the last expression of the chosen branch, _result, as call()'s value. A throw
     * from any row leaves call() without returning a list.
     */
    override fun call(): ArrayList<QueueItem> = when (kind) {
        0 -> {
            val _internalDao__db = dao.database
            // c is called before the cursor is opened, and l is called in the outer finally block,
            // so l runs even if opening the cursor throws. Unlike the DAO methods, no b call comes
            // first.
            _internalDao__db.c()
            try {
                // The cursor is opened inside the outer try, so a failure here still reaches l but
                // never reaches the inner close.
                val _cursor: Cursor = c_2.F(_internalDao__db, query, false)
                try {
                    // Indexes are looked up by column name once per call and reused for every row
                    // of the result.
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
                    // The list is pre-sized from the cursor count. An empty result produces an
                    // empty list and still reaches p.
                    val _result = ArrayList<QueueItem>(_cursor.count)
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
                            // valueOf throws IllegalArgumentException for stored text that is not
                            // exactly an enum constant name, such as a lowercase variant. That
                            // ends call() before p is reached.
                            QueueItemType.valueOf(_tmp)
                        } else {
                            null
                        }
                        // uuid and type are the only values passed to the constructor, and either
                        // may be null. Every other field is assigned afterwards.
                        _item = QueueItem(_tmpUuid, _tmpType)
                        // id is the only column read without an isNull check.
                        _item.id = _cursor.getLong(_cursorIndexOfId)
                        val _tmpExecuteAt: Long?
                        if (_cursor.isNull(_cursorIndexOfExecuteAt)) {
                            _tmpExecuteAt = null
                        } else {
                            _tmpExecuteAt = _cursor.getLong(_cursorIndexOfExecuteAt)
                        }
                        // A null from toDate makes the !! throw NullPointerException, so executeAt
                        // here and createdAt below are required on every row.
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
                        // A NULL status leaves _tmpStatus null and this !! throws, so every row
                        // must hold a status string that matches a QueueItemStatus constant.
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
                    // p is reached only after the loop has mapped every row without throwing. Any
                    // earlier throw skips p, and then the inner and outer finally blocks run close
                    // and l, in that order.
                    _internalDao__db.p()
                    _result
                } finally {
                    // Only the cursor is closed here. query.h() is left to finalize, so call() can
                    // run again on the same query.
                    _cursor.close()
                }
            } finally {
                // l runs on every path, matching the c call at the top of this branch.
                _internalDao__db.l()
            }
        }
        else -> {
            // Every kind other than 0 arrives here and repeats the kind 0 steps unchanged: the
            // same columns, the same null rules and the same order of c, p, close and l.
            val _internalDao__db = dao.database
            _internalDao__db.c()
            try {
                val _cursor: Cursor = c_2.F(_internalDao__db, query, false)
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
                    // As in the kind 0 branch, a result with no rows gives an empty list, which is
                    // returned after p.
                    val _result = ArrayList<QueueItem>(_cursor.count)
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
                            QueueItemType.valueOf(_tmp)
                        } else {
                            null
                        }
                        _item = QueueItem(_tmpUuid, _tmpType)
                        _item.id = _cursor.getLong(_cursorIndexOfId)
                        val _tmpExecuteAt: Long?
                        if (_cursor.isNull(_cursorIndexOfExecuteAt)) {
                            _tmpExecuteAt = null
                        } else {
                            _tmpExecuteAt = _cursor.getLong(_cursorIndexOfExecuteAt)
                        }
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
                        // pickUpToken is optional: a NULL column gives null instead of throwing,
                        // unlike status.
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
                        // The same rule as in the kind 0 branch applies: a NULL status column
                        // throws here, after uuid, type, id, both dates and pickUpToken have
                        // already been set on this item.
                        _item.status = _tmpStatus!!
                        val _tmpChatId: Long?
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null
                        } else {
                            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId)
                        }
                        // chatId, userId and geofenceId are all nullable Longs. Each isNull check
                        // keeps a NULL column as null rather than a number.
                        _item.chatId = _tmpChatId
                        val _tmpMessage: String?
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                        }
                        // message and chatMessageUuid are copied as nullable strings, with no
                        // conversion.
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
                        // Rows are appended in cursor order, so the list follows whatever ordering
                        // the supplied query produces.
                        _result.add(_item)
                    }
                    _internalDao__db.p()
                    _result
                } finally {
                    // Only the cursor is closed here, so query stays open to another call() until
                    // finalize runs h.
                    _cursor.close()
                }
            } finally {
                _internalDao__db.l()
            }
        }
    }

    /**
     * Both arms call query.h(), so kind makes no difference here. call() never calls h, so within
     * this class h on query is reached only through finalize, which is public and can also be
     * called directly.
     */
    fun finalize() {
        when (kind) {
            0 -> query.h()
            else -> query.h()
        }
    }
}
