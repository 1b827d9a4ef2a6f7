/*
 * Loads rows for one of two queries, chosen by kind, and turns each cursor row into model objects.
 * Kind 0 reads chat messages inside a transaction in two passes over one cursor: the first pass
 * collects message ids as keys of a map of empty lists, fetchSurveyQuestions is then given that
 * map, and the second pass builds each ChatMessageWithAnswers with the list under its id. Any
 * other kind reads SurveyAnswer rows in one pass with no transaction. Both paths close the cursor
 * in a finally block, and finalize releases the bound statement whatever the kind.
 */
package app.chat.message

import androidx.camera.core.c_2
import android.support.v4.media.session.b_2
import sqlite.BoundQuery
import entity.ChatMessage
import model.SurveyAnswer
import model.ChatMessageStatus
import converters.DateConverter
import collection.LongMap
import relation.ChatMessageWithAnswers
import relation.SurveyAnswerWrapper
import java.util.concurrent.Callable

class CursorQueryTask(
    val database: SurveyDao,
    val statement: BoundQuery,
    val kind: Int
) : Callable<Any?> {
    /**
     * Both kinds take the same step, so the statement is released when this task is finalized, not
     * after call returns.
     */
    fun finalize() {
        when (kind) {
            0 -> statement.release()
            else -> statement.release()
        }
    }

    override fun call(): Any? {
        if (kind == 0) {
            val db = database.database
            // Everything up to setTransactionSuccessful runs in this transaction; if any row fails
            // to convert, the finally below ends it without the success mark.
            db.beginTransaction()
            try {
                val cursor = c_2.F(db, statement, true)
                try {
                    val chatMessageUuidIdx = b_2.Y(cursor,"chatMessageUuid")
                    val chatMessageIdIdx = b_2.Y(cursor,"id")
                    val showIdIdx = b_2.Y(cursor,"showId")
                    val hasHeaderImageIdx = b_2.Y(cursor,"hasHeaderImage")
                    val nameIdx = b_2.Y(cursor,"name")
                    val bodyIdx = b_2.Y(cursor,"body")
                    val sendButtonTextIdx = b_2.Y(cursor,"sendButtonText")
                    val cancelButtonTextIdx = b_2.Y(cursor,"cancelButtonText")
                    val editButtonTextIdx = b_2.Y(cursor,"editButtonText")
                    val recoverButtonTextIdx = b_2.Y(cursor,"recoverButtonText")
                    val thankYouMessageIdx = b_2.Y(cursor,"thankYouMessage")
                    val showSubmitButtonIdx = b_2.Y(cursor,"showSubmitButton")
                    val canEditIdx = b_2.Y(cursor,"canEdit")
                    val statusIdx = b_2.Y(cursor,"status")
                    val saveDateIdx = b_2.Y(cursor,"saveDate")
                    val sendDateIdx = b_2.Y(cursor,"sendDate")
                    // Keyed by chat message id; it must be filled before the second pass, because
                    // that pass reads the answer list for each row from it.
                    val answersByMessageId = LongMap<ArrayList<SurveyAnswerWrapper>>()
                    while (cursor.moveToNext()) {
                        val key = cursor.getLong(chatMessageIdIdx)
                        // Several rows can share an id, and only the first one creates a list, so
                        // rows with ids 7, 7, 9 leave two keys, 7 and 9.
                        if (!answersByMessageId.containsKey(key)) {
                            answersByMessageId.put(key, ArrayList())
                        }
                    }
                    // Rewinds to before the first row so the second loop's moveToNext starts again
                    // at row zero rather than finding the cursor exhausted.
                    cursor.moveToPosition(-1)
                    // Runs after every key is present and before any item is built, so each item
                    // below gets the list for its id as it stands after this call.
                    database.fetchSurveyQuestions(answersByMessageId)
                    val result = ArrayList<ChatMessageWithAnswers>(cursor.count)
                    while (cursor.moveToNext()) {
                        var tmpChatMessageUuid: String? = null
                        if (!cursor.isNull(chatMessageUuidIdx)) {
                            tmpChatMessageUuid = cursor.getString(chatMessageUuidIdx)
                        }
                        val _tmpChatMessageId = cursor.getLong(chatMessageIdIdx)
                        val _tmpShowId = cursor.getLong(showIdIdx)
                        // Booleans are stored as integers: any non-zero value, such as 1 or 2,
                        // reads as true, and only 0 reads as false.
                        val _tmpHasHeaderImage = cursor.getInt(hasHeaderImageIdx) != 0
                        var tmpName: String? = null
                        if (!cursor.isNull(nameIdx)) {
                            tmpName = cursor.getString(nameIdx)
                        }
                        var tmpBody: String? = null
                        if (!cursor.isNull(bodyIdx)) {
                            tmpBody = cursor.getString(bodyIdx)
                        }
                        var tmpSendButtonText: String? = null
                        if (!cursor.isNull(sendButtonTextIdx)) {
                            tmpSendButtonText = cursor.getString(sendButtonTextIdx)
                        }
                        var tmpCancelButtonText: String? = null
                        if (!cursor.isNull(cancelButtonTextIdx)) {
                            tmpCancelButtonText = cursor.getString(cancelButtonTextIdx)
                        }
                        var tmpEditButtonText: String? = null
                        if (!cursor.isNull(editButtonTextIdx)) {
                            tmpEditButtonText = cursor.getString(editButtonTextIdx)
                        }
                        var tmpRecoverButtonText: String? = null
                        if (!cursor.isNull(recoverButtonTextIdx)) {
                            tmpRecoverButtonText = cursor.getString(recoverButtonTextIdx)
                        }
                        var tmpThankYouMessage: String? = null
                        if (!cursor.isNull(thankYouMessageIdx)) {
                            tmpThankYouMessage = cursor.getString(thankYouMessageIdx)
                        }
                        val _tmpShowSubmitButton = cursor.getInt(showSubmitButtonIdx) != 0
                        val _tmpCanEdit = cursor.getInt(canEditIdx) != 0
                        val chatMessage = ChatMessage(
                            tmpChatMessageUuid,
                            _tmpChatMessageId,
                            _tmpShowId,
                            _tmpHasHeaderImage,
                            tmpName,
                            tmpBody,
                            tmpSendButtonText,
                            tmpCancelButtonText,
                            tmpEditButtonText,
                            tmpRecoverButtonText,
                            tmpThankYouMessage,
                            _tmpShowSubmitButton,
                            _tmpCanEdit
                        )
                        var tmpStatus: String? = null
                        if (!cursor.isNull(statusIdx)) {
                            tmpStatus = cursor.getString(statusIdx)
                        }
                        // The status column must hold a non-null name of a ChatMessageStatus
                        // constant; a null value or an unknown name throws, and the transaction
                        // then ends without being marked successful.
                        chatMessage.status = ChatMessageStatus.valueOf(tmpStatus!!)
                        // A null column stays null rather than becoming 0L before it is handed to
                        // the converter.
                        val tmpSaveDate_: Long? = if (cursor.isNull(saveDateIdx)) {
                            null
                        } else {
                            cursor.getLong(saveDateIdx)
                        }
                        val tmpSaveDate = DateConverter.fromTimestamp(tmpSaveDate_)
                        chatMessage.saveDate = tmpSaveDate
                        val tmpSendDate_: Long? = if (cursor.isNull(sendDateIdx)) {
                            null
                        } else {
                            cursor.getLong(sendDateIdx)
                        }
                        val tmpSendDate = DateConverter.fromTimestamp(tmpSendDate_)
                        chatMessage.sendDate = tmpSendDate
                        // Every id read in this pass was added as a key in the first pass, so the
                        // lookup uses the same key that fetchSurveyQuestions received.
                        val _tmpAnswersCollection = answersByMessageId.get(_tmpChatMessageId) as ArrayList<SurveyAnswerWrapper>
                        val _item = ChatMessageWithAnswers()
                        _item.chatMessage = chatMessage
                        _item.answers = _tmpAnswersCollection
                        result.add(_item)
                    }
                    // Reached only after all rows are built, so a partial result is never
                    // committed.
                    db.setTransactionSuccessful()
                    return result
                } finally {
                    // This inner finally runs before the outer one, so the cursor is closed before
                    // the transaction ends.
                    cursor.close()
                }
            } finally {
                db.endTransaction()
            }
        } else {
            // Unlike kind 0, this read is done without a transaction and needs only one pass.
            val cursor = c_2.F(database.database, statement, false)
            try {
                val _cursorIndexOfId = b_2.Y(cursor,"id")
                val _cursorIndexOfSurveyQuestionId = b_2.Y(cursor,"surveyQuestionId")
                val _cursorIndexOfChatId = b_2.Y(cursor,"chatId")
                val _cursorIndexOfValueInt = b_2.Y(cursor,"valueInt")
                val _cursorIndexOfValueString = b_2.Y(cursor,"valueString")
                // Presized to the row count, so the list holds one SurveyAnswer per row, in cursor
                // order.
                val result = ArrayList<SurveyAnswer>(cursor.count)
                while (cursor.moveToNext()) {
                    val _tmpId = cursor.getLong(_cursorIndexOfId)
                    val _tmpSurveyQuestionId = cursor.getLong(_cursorIndexOfSurveyQuestionId)
                    val _tmpChatId = cursor.getLong(_cursorIndexOfChatId)
                    // Kept nullable, so a missing integer answer stays distinct from a stored 0.
                    val _tmpValueInt: Int?
                    if (cursor.isNull(_cursorIndexOfValueInt)) {
                        _tmpValueInt = null
                    } else {
                        _tmpValueInt = cursor.getInt(_cursorIndexOfValueInt)
                    }
                    var _tmpValueString: String? = null
                    if (!cursor.isNull(_cursorIndexOfValueString)) {
                        _tmpValueString = cursor.getString(_cursorIndexOfValueString)
                    }
                    val _item = SurveyAnswer(_tmpId, _tmpSurveyQuestionId, _tmpChatId, _tmpValueInt, _tmpValueString)
                    result.add(_item)
                }
                return result
            } finally {
                cursor.close()
            }
        }
    }
}
