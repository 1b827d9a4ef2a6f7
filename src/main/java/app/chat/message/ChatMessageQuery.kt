/*
 * Runs one prepared chat_message query against the DAO's database when called as a Callable and
 * turns its rows into ChatMessageEntity objects. The kind fixed at construction picks the result:
 * kinds 0 and 1 build an ArrayList of every row, and any other kind returns the first row or null.
 * For kinds 0 and 1 the database's c() runs before the query, p() only after all rows are mapped,
 * and l() in the outer finally; the other kind calls none of these. call() only closes its result
 * c and never calls h on the statement, which is left to finalize.
 */
package app.chat.message

import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import converters.DateConverter
import entity.ChatMessageEntity
import model.ChatMessageOrigin
import u4.r_2
import java.util.concurrent.Callable

/**
 * kind is a val, so one instance always returns the same shape; callers cast the Any? from call()
 * to a list of ChatMessageEntity for kinds 0 and 1 and to a nullable ChatMessageEntity for every
 * other value.
 */
class ChatMessageQuery(val dao: ChatMessageDao, val statement: r_2, val kind: Int) : Callable<Any?> {
    /**
     * Exceptions from the query or from mapping a row propagate out of call(); in kinds 0 and 1
     * they skip p() yet still close c and run l(), and in other kinds they still close c.
     */
    @Throws(Exception::class)
    override fun call(): Any? {

        // Kinds 0 and 1 read every row inside a transaction; any other kind reads only the first row.
        when (kind) {
            // Kinds 0 and 1 have identical bodies and share their row mapping with the else
            // branch, so a change to a column must be made in all three copies.
            0 -> {
                val db = dao.database
                // c() is called before the query runs so it precedes every read; its matching l()
                // sits in the outer finally and runs even if the query itself throws.
                db.c()
                try {
                    val c = c_2.F(db, statement, false)
                    // The inner finally closes c before the outer finally runs l(), so the result
                    // is never still open when l() is called.
                    try {
                        // Each column name is resolved to an index once per call; the loop then
                        // reuses these indices for every row instead of looking names up again.
                        val uuid = b_2.Y(c, "uuid")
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
                        // c.count sizes the list up front: a result of 40 rows gives capacity 40,
                        // so adding them never regrows it. With no rows the loop body never runs
                        // and an empty list, not null, is returned.
                        val _result = ArrayList<ChatMessageEntity>(c.count)
                        // The loop ends as soon as moveToNext returns false, so each row it
                        // reaches is mapped once.
                        while (c.moveToNext()) {
                            val _tmpUuid = if (c.isNull(uuid)) null else c.getString(uuid)
                            val _tmpChatId = c.getLong(chatId)
                            // Integer flags decode as nonzero means true: sticky 0 gives false,
                            // while 1 or 5 give true; openUrlInApp uses the same rule.
                            val _tmpSticky = c.getInt(sticky) != 0
                            val _tmpFromUserId = c.getLong(fromUserId)
                            val _tmpToUserId = c.getLong(toUserId)
                            // The !! turns a null from DateConverter.o into a NullPointerException
                            // that ends the whole call: rows already added are dropped with the
                            // list, p() is skipped, and the finally blocks still close c and run
                            // l().
                            val _tmpMessageTime = DateConverter.o(if (c.isNull(messageTime)) null else c.getLong(messageTime))!!
                            val _tmpType = if (c.isNull(type)) null else c.getString(type)
                            val _tmpBody = if (c.isNull(body)) null else c.getString(body)
                            val _tmpButtonText = if (c.isNull(buttonText)) null else c.getString(buttonText)
                            val _tmpUrl = if (c.isNull(url)) null else c.getString(url)
                            val _tmpOpenUrlInApp = c.getInt(openUrlInApp) != 0
                            // width and height are read with getInt and no isNull check, so they
                            // are plain Ints rather than nullable ones.
                            val _tmpWidth = c.getInt(width)
                            val _tmpHeight = c.getInt(height)
                            // A null origin column skips valueOf and gives a null origin;
                            // otherwise the stored text is passed to ChatMessageOrigin.valueOf as
                            // read, and any exception it throws ends the call like the !! above.
                            val _tmpOrigin: ChatMessageOrigin? = if (c.isNull(origin)) null else ChatMessageOrigin.valueOf(c.getString(origin))
                            val _tmpBackgroundColor = if (c.isNull(backgroundColor)) null else c.getString(backgroundColor)
                            val _tmpTextColor = if (c.isNull(textColor)) null else c.getString(textColor)
                            val _tmpCarousel = if (c.isNull(carousel)) null else c.getString(carousel)
                            // carouselSortOrder keeps a null column as a null Long, whereas
                            // sortOrder below is read with getLong without any isNull check.
                            val _tmpCarouselSortOrder = if (c.isNull(carouselSortOrder)) null else c.getLong(carouselSortOrder)
                            val _tmpTitle = if (c.isNull(title)) null else c.getString(title)
                            val _tmpDescription = if (c.isNull(description)) null else c.getString(description)
                            val _item = ChatMessageEntity(_tmpUuid, _tmpChatId, _tmpSticky, _tmpFromUserId, _tmpToUserId, _tmpMessageTime, _tmpType, _tmpBody, _tmpButtonText, _tmpUrl, _tmpOpenUrlInApp, _tmpWidth, _tmpHeight, _tmpOrigin, _tmpBackgroundColor, _tmpTextColor, _tmpCarousel, _tmpCarouselSortOrder, _tmpTitle, _tmpDescription)
                            // The constructor does not take sortOrder, updatedAt or
                            // localStateFlags, so they are assigned on the built item; updatedAt
                            // also passes through DateConverter.o with !!, so a null result throws
                            // here too.
                            _item.sortOrder = c.getLong(sortOrder)
                            val _tmpUpdatedAt = if (c.isNull(updatedAt)) null else c.getLong(updatedAt)
                            _item.updatedAt = DateConverter.o(_tmpUpdatedAt)!!
                            _item.localStateFlags = c.getInt(localStateFlags)
                            _result.add(_item)
                        }
                        // p() is reached only after every row has been mapped, and is skipped
                        // whenever the loop throws.
                        db.p()
                        // The returned list is a fresh ArrayList built in this call; each call
                        // builds a new one.
                        return _result
                    } finally {
                        c.close()
                    }
                } finally {
                    db.l()
                }
            }
            // Kind 1 repeats kind 0 step for step, including c(), p() and l() and the full-list
            // result.
            1 -> {
                val db = dao.database
                db.c()
                try {
                    val c = c_2.F(db, statement, false)
                    try {
                        val uuid = b_2.Y(c, "uuid")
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
                        val _result = ArrayList<ChatMessageEntity>(c.count)
                        while (c.moveToNext()) {
                            val _tmpUuid = if (c.isNull(uuid)) null else c.getString(uuid)
                            val _tmpChatId = c.getLong(chatId)
                            val _tmpSticky = c.getInt(sticky) != 0
                            val _tmpFromUserId = c.getLong(fromUserId)
                            val _tmpToUserId = c.getLong(toUserId)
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
                            val _item = ChatMessageEntity(_tmpUuid, _tmpChatId, _tmpSticky, _tmpFromUserId, _tmpToUserId, _tmpMessageTime, _tmpType, _tmpBody, _tmpButtonText, _tmpUrl, _tmpOpenUrlInApp, _tmpWidth, _tmpHeight, _tmpOrigin, _tmpBackgroundColor, _tmpTextColor, _tmpCarousel, _tmpCarouselSortOrder, _tmpTitle, _tmpDescription)
                            _item.sortOrder = c.getLong(sortOrder)
                            val _tmpUpdatedAt = if (c.isNull(updatedAt)) null else c.getLong(updatedAt)
                            _item.updatedAt = DateConverter.o(_tmpUpdatedAt)!!
                            _item.localStateFlags = c.getInt(localStateFlags)
                            _result.add(_item)
                        }
                        db.p()
                        // Kind 1 returns the same ArrayList type as kind 0, so callers cannot tell
                        // the two apart by the result.
                        return _result
                    } finally {
                        c.close()
                    }
                } finally {
                    db.l()
                }
            }
            else -> {
                // Unlike kinds 0 and 1, this branch makes no c(), p() or l() calls on the
                // database; it runs the query once and maps at most one row.
                val c = c_2.F(dao.database, statement, false)
                try {
                    val uuid = b_2.Y(c, "uuid")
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
                        val _tmpUuid = if (c.isNull(uuid)) null else c.getString(uuid)
                        val _tmpChatId = c.getLong(chatId)
                        val _tmpSticky = c.getInt(sticky) != 0
                        val _tmpFromUserId = c.getLong(fromUserId)
                        val _tmpToUserId = c.getLong(toUserId)
                        // The single-row mapping repeats the loop body of kind 0, with the same !!
                        // and valueOf failure cases.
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
                        _result.sortOrder = c.getLong(sortOrder)
                        val _tmpUpdatedAt = if (c.isNull(updatedAt)) null else c.getLong(updatedAt)
                        _result.updatedAt = DateConverter.o(_tmpUpdatedAt)!!
                        _result.localStateFlags = c.getInt(localStateFlags)
                    } else {
                        _result = null
                    }
                    // _result is either the entity or null; both branches assign it, so it is set
                    // exactly once.
                    return _result
                } finally {
                    // Only c is closed here; h on the statement is left to finalize.
                    c.close()
                }
            }
        }
    }

    /**
     * All three branches call h, so kind makes no difference here; since call() never calls h
     * itself, this method is the only place in the class where the statement gets h.
     */
    fun finalize() {
        when (kind) {
            0 -> statement.h()
            1 -> statement.h()
            else -> statement.h()
        }
    }
}
