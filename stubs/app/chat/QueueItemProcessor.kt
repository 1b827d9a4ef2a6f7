package app.chat

import android.content.Context
import app.chat.message.ImageMetaDao
import app.chat.message.QueueItemDao
import app.data.model.QueueItem
import java.util.Date

/**
 * Stand-in for the Close chat SDK's queue processor (not served): what app.tasks.SuspendTaskRunner kind 9 reads to
 * send the queue (queue_item, through [queueItemDao]) in order: the chat and survey senders, the photos' meta data, and [isProcessing] while a run goes on. A sent or cancelled item leaves the queue; a failed one is retried
 * [RETRY_DELAY_MILLIS] later, keeping its place.
 */
class QueueItemProcessor(context: Context, val queueItemDao: QueueItemDao) {
    val chatSender = ChatSender(context)
    val surveySender = SurveySender(context)
    val imageRepository = ImageRepository(ImageMetaDao(queueItemDao.database))
    @Volatile var isProcessing = false

    fun remove(item: QueueItem) = queueItemDao.database.openHelper.writableDatabase
        .execSQL("DELETE FROM queue_item WHERE id = ?", arrayOf<Any?>(item.id))

    fun retry(item: QueueItem) = queueItemDao.database.openHelper.writableDatabase.execSQL(
        "UPDATE queue_item SET status = 'PENDING', pickUpToken = NULL, executeAt = ? WHERE id = ?",
        arrayOf<Any?>(Date().time + RETRY_DELAY_MILLIS, item.id)
    )

    companion object {
        const val RETRY_DELAY_MILLIS = 10_000L
    }
}
