package nu.veldezo.event_core.data

import app.chat.message.QueueItemDao
import app.data.enums.QueueItemStatus
import app.data.enums.QueueItemType
import app.data.model.QueueItem
import com.starlightideas.close.persistence.CloseDatabase
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {
    /** A queued chat message is read back by the pick-up query, tagged as taken; one due later stays queued. */
    @Test fun queuedMessageIsPickedUp() {
        val dao = QueueItemDao(CloseDatabase.open(RuntimeEnvironment.getApplication()))
        val worker = Executors.newSingleThreadExecutor()
        val picked = worker.submit<List<QueueItem>> {
            dao.insert(QueueItem("m-1", QueueItemType.SEND_MESSAGE).apply { chatId = 3; message = "See you at the start"; executeAt = Date(0) })
            dao.insert(QueueItem("m-2", QueueItemType.SEND_MESSAGE).apply { executeAt = Date(System.currentTimeMillis() + 600_000) })
            dao.pickUpItems()
        }.get()
        assertEquals(listOf("m-1"), picked.map { it.uuid })
        with(picked.single()) {
            assertEquals(listOf(3L, "See you at the start", QueueItemStatus.PICKED_UP), listOf(chatId, message, status))
        }
        assertEquals(emptyList<String?>(), worker.submit<List<String?>> { dao.pickUpItems().map { it.uuid } }.get())
    }
}
