/*
 * Reads and writes chat_message rows for one database. insert and update each pass the entity to
 * an adapter with the database calls around it: p runs only after the adapter call returns, and l
 * runs in finally either way. findByUuid builds its own query with one parameter, maps at most the
 * first row into a ChatMessageEntity, and in finally closes the result and calls h on the
 * statement.
 */
package app.chat.message

import android.support.v4.media.session.b_2
import app.data.local.EntityDeletionAdapter
import app.data.local.SharedSqlStatement
import com.starlightideas.close.persistence.CloseDatabase_Impl
import app.database.EntityInsertionAdapter
import converters.DateConverter
import entity.ChatMessageEntity
import model.ChatMessageOrigin

class ChatMessageDao(
    val database: CloseDatabase_Impl,
) {
    val converters = DateConverter()
    val insertionAdapter = EntityInsertionAdapter(this, database, 13)
    val deletionAdapter = EntityDeletionAdapter(database, 21)
    /**
     * update() writes through n on this field; it is built from the same type as deletionAdapter,
     * with this DAO passed in as well.
     */
    val updateAdapter = EntityDeletionAdapter(this, database, 24)
    val sharedStatement = SharedSqlStatement(database, 4)

    // Writes the message through the insertion adapter inside a transaction.
    fun insert(chatMessages: ChatMessageEntity) {
        val db = database
        db.b()
        db.c()
        // p is inside try after q, so it runs only when q returns normally; if q throws, p is
        // skipped, the finally still runs l, and the exception reaches the caller.
        try {
            insertionAdapter.q(chatMessages)
            db.p()
        } finally {
            db.l()
        }
    }

    // Writes the message through the update adapter inside a transaction.
    fun update(chatMessage: ChatMessageEntity) {
        val db = database
        db.b()
        db.c()
        try {
            // Same order as in insert: an exception from n skips p but not l.
            updateAdapter.n(chatMessage)
            db.p()
        } finally {
            db.l()
        }
    }

    /**
     * Returns the first row whose uuid equals the argument, or null if the query yields none;
     * later matching rows are ignored.
     */
    fun findByUuid(uuid: String?): ChatMessageEntity? {
        val statement = u4.c_2.a(1, "SELECT * FROM chat_message where uuid = ?")
        // Index 1 is the single ? in the SQL; a null uuid goes to S and a non-null one to m.
        if (uuid == null) {
            statement.S(1)
        } else {
            statement.m(1, uuid)
        }
        val db = database
        db.b()
        val c = androidx.camera.core.c_2.F(db, statement, false)
        try {
            val uuidIndex = b_2.Y(c, "uuid")
            val chatId = b_2.Y(c, "chatId")
            val sticky = b_2.Y(c, "sticky")
            val fromUserId = b_2.Y(c, "fromUserId")
            val toUserId = b_2.Y(c, "toUserId")
            val messageTime = b_2.Y(c, "messageTime")
            val type = b_2.Y(c, "type")
            val body = b_2.Y(c, "body")
            val buttonText = b_2.Y(c, "buttonText")
            val url = b_2.Y(c, "url")
            val openUrlInApp = b_2.Y(c, "openUrlInApp")
            val width = b_2.Y(c, "width")
            val height = b_2.Y(c, "height")
            val origin = b_2.Y(c, "origin")
            val backgroundColor = b_2.Y(c, "backgroundColor")
            val textColor = b_2.Y(c, "textColor")
            val carousel = b_2.Y(c, "carousel")
            val carouselSortOrder = b_2.Y(c, "carouselSortOrder")
            val title = b_2.Y(c, "title")
            val description = b_2.Y(c, "description")
            val sortOrder = b_2.Y(c, "sortOrder")
            val updatedAt = b_2.Y(c, "updatedAt")
            val localStateFlags = b_2.Y(c, "localStateFlags")
            val _result: ChatMessageEntity?
            if (c.moveToFirst()) {
                val _tmpUuid = if (c.isNull(uuidIndex)) null else c.getString(uuidIndex)
                val _tmpChatId = c.getLong(chatId)
                // Integer flags decode as nonzero is true: 0 gives false, while 1 or -1 gives
                // true.
                val _tmpSticky = c.getInt(sticky) != 0
                val _tmpFromUserId = c.getLong(fromUserId)
                val _tmpToUserId = c.getLong(toUserId)
                // The !! throws NullPointerException if DateConverter.o returns null here, which
                // ends the read; the finally still closes c.
                val _tmpMessageTime = DateConverter.o(if (c.isNull(messageTime)) null else c.getLong(messageTime))!!
                val _tmpType = if (c.isNull(type)) null else c.getString(type)
                val _tmpBody = if (c.isNull(body)) null else c.getString(body)
                val _tmpButtonText = if (c.isNull(buttonText)) null else c.getString(buttonText)
                val _tmpUrl = if (c.isNull(url)) null else c.getString(url)
                val _tmpOpenUrlInApp = c.getInt(openUrlInApp) != 0
                val _tmpWidth = c.getInt(width)
                val _tmpHeight = c.getInt(height)
                val _tmpOrigin: ChatMessageOrigin? = if (c.isNull(origin)) null else ChatMessageOrigin.valueOf(c.getString(origin))
                val _tmpBackgroundColor = if (c.isNull(backgroundColor)) null else c.getString(backgroundColor)
                val _tmpTextColor = if (c.isNull(textColor)) null else c.getString(textColor)
                val _tmpCarousel = if (c.isNull(carousel)) null else c.getString(carousel)
                val _tmpCarouselSortOrder = if (c.isNull(carouselSortOrder)) null else c.getLong(carouselSortOrder)
                val _tmpTitle = if (c.isNull(title)) null else c.getString(title)
                val _tmpDescription = if (c.isNull(description)) null else c.getString(description)
                _result = ChatMessageEntity(_tmpUuid, _tmpChatId, _tmpSticky, _tmpFromUserId, _tmpToUserId, _tmpMessageTime, _tmpType, _tmpBody, _tmpButtonText, _tmpUrl, _tmpOpenUrlInApp, _tmpWidth, _tmpHeight, _tmpOrigin, _tmpBackgroundColor, _tmpTextColor, _tmpCarousel, _tmpCarouselSortOrder, _tmpTitle, _tmpDescription)
                // sortOrder, updatedAt and localStateFlags are not constructor arguments, so they
                // are set on the built entity afterwards.
                _result.sortOrder = c.getLong(sortOrder)
                val _tmpUpdatedAt = if (c.isNull(updatedAt)) null else c.getLong(updatedAt)
                _result.updatedAt = DateConverter.o(_tmpUpdatedAt)!!
                _result.localStateFlags = c.getInt(localStateFlags)
            } else {
                _result = null
            }
            return _result
        } finally {
            // c is closed before h is called on the statement, whether the method returns or
            // throws.
            c.close()
            statement.h()
        }
    }
}
