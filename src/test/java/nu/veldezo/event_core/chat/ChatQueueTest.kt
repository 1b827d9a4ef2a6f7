/*
 * Runs the SDK's outgoing chat queue against a local ChatServer, a dead address, or a stored
 * photo. Rows are inserted through QueueItemDao, the processor sends them, and queued reads the
 * raw queue_item table to show what is left. The first test feeds the queue through the chat
 * screen with the queue runner service running. The other two build a QueueItemProcessor directly
 * and run it once inside runBlocking. After each test the service controller is destroyed and the
 * server is stopped.
 */
package nu.veldezo.event_core.chat

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.chat.QueueItemProcessor
import app.chat.entity.ImageMeta
import app.chat.message.QueueItemDao
import app.click.ChatFragment
import app.data.enums.QueueItemType
import app.data.key.EntityKey
import app.data.model.QueueItem
import app.prefs.PreferenceStore
import app.tasks.SuspendTaskRunner
import chatserver.ChatServer
import com.starlightideas.close.application.QueueRunnerService
import com.starlightideas.close.persistence.CloseDatabase
import com.thecloseapp.close.channel.sdk.ChannelMessagesActivity
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class ChatQueueTest {
    private val server = ChatServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only a controller; the service is not created until a test calls create().
     */
    private val runner = Robolectric.buildService(QueueRunnerService::class.java)

    @After fun stop() {
        runner.destroy()
        server.stop()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /**
     * Each row becomes (uuid, status, whether executeAt is later than now). Example: an item
     * rescheduled ten seconds ahead reads ("m-1", "PENDING", true). It runs on Dispatchers.IO so
     * the database is not read on the main thread.
     */
    private fun queued(dao: QueueItemDao) = runBlocking(Dispatchers.IO) {
        dao.database.query("SELECT uuid, status, executeAt FROM queue_item", null).use { c ->
            generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), c.getLong(2) > Date().time) else null }.toList()
        }
    }

    /** A text written in the chat, then a survey's answers, go through the SDK's queue runner to the chat server in order. */
    @Test fun chatTextThenSurveyAnswersReachTheServerInOrder() {
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", server.start()).apply()
        server.channels += mapOf("id" to "event-7", "chatId" to 3L)
        // The processor is taken from the running service so that both queued items go through one
        // queue.
        val processor = runner.create().get().processor
        // The answers are stored under "survey-1" before the queue item naming that survey is
        // inserted.
        processor.surveySender.saveAnswers("survey-1", listOf(mapOf("questionId" to 1, "value" to "Yes")))

        val chat = Robolectric.buildActivity(ChannelMessagesActivity::class.java).setup().get()
        val fragment = chat.supportFragmentManager.fragments.single() as ChatFragment
        // The chat id is resolved from the channel registered on the server; text sent before that
        // has no chat to go to.
        idleUntil { fragment.viewModel.chatId.value == 3L }
        val root = chat.findViewById<View>(android.R.id.content)
        find(root, EditText::class.java)!!.setText("On my way")
        find(root, Button::class.java)!!.performClick()
        // Either state shows the text was accepted: the runner may send it before this poll sees
        // it queued.
        idleUntil { queued(processor.queueItemDao).isNotEmpty() || server.received.isNotEmpty() }
        runBlocking(Dispatchers.IO) {
            // Inserted only after the text is queued or sent, so the answers item comes second in
            // the queue.
            processor.queueItemDao.insert(QueueItem("a-1", QueueItemType.ADD_SURVEY_ANSWERS).apply { chatId = 3; chatMessageUuid = "survey-1" })
        }

        idleUntil { server.received.size == 2 && queued(processor.queueItemDao).isEmpty() }
        // The server records each request as (kind, chat id, …); the order shows the text went
        // before the answers.
        assertEquals(listOf("message" to 3L, "answers" to 3L), server.received.map { it.first to it.second })
        assertEquals("On my way", server.messages[3L]!!.single()["message"])
        assertEquals(emptyList<Any>(), queued(processor.queueItemDao))
    }

    /** A send that fails stays queued, due again later; an item with no chat text is dropped unsent. */
    @Test fun failedSendStaysQueuedAndAnItemWithoutTextIsDropped() {
        // The base URL points at a local port where the test expects every send to fail.
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", "http://127.0.0.1:9/").apply()
        val processor = QueueItemProcessor(app, QueueItemDao(CloseDatabase.open(app)))
        runBlocking(Dispatchers.IO) {
            // Both items are due at once, since executeAt is the epoch; m-1 carries text and m-2
            // carries none.
            processor.queueItemDao.insert(QueueItem("m-1", QueueItemType.ADD_CHAT_MESSAGE).apply { chatId = 3; message = "On my way"; executeAt = Date(0) })
            processor.queueItemDao.insert(QueueItem("m-2", QueueItemType.ADD_CHAT_MESSAGE).apply { chatId = 3; executeAt = Date(0) })
            SuspendTaskRunner(processor, 9).invoke(this)
        }
        // m-1 failed and stays PENDING with executeAt moved past now; m-2 had no text and is gone
        // from the table.
        assertEquals(listOf(Triple("m-1", "PENDING", true)), queued(processor.queueItemDao))
    }

    /** A photo item goes with the image stored under its queue key (image_meta); one without a stored image is dropped. */
    @Test fun photoItemIsSentWithItsStoredImageAndOneWithoutIsDropped() {
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", server.start()).apply()
        val processor = QueueItemProcessor(app, QueueItemDao(CloseDatabase.open(app)))
        // A 4 by 4 JPEG written to the cache gives the image a real file to send.
        val photo = File(app.cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        runBlocking(Dispatchers.IO) {
            processor.queueItemDao.insert(QueueItem("p-1", QueueItemType.ADD_CHAT_MESSAGE_WITH_PHOTO).apply { chatId = 3; message = "Finish line"; executeAt = Date(0) })
            processor.queueItemDao.insert(QueueItem("p-2", QueueItemType.ADD_CHAT_MESSAGE_WITH_PHOTO).apply { chatId = 3; executeAt = Date(0) })
            // The image's key number 1 ties it to p-1, the first item inserted, as the single
            // ("photo", 3, "p-1") request below shows; p-2 has no stored image.
            processor.imageRepository.imageMetaDao.insertAdapter.insert(ImageMeta(EntityKey("QUEUE_ITEM", 1), 4, 4, "jpeg", photo.path, Date()))
            SuspendTaskRunner(processor, 9).invoke(this)
        }
        // Exactly one request: p-2 was dropped without any send.
        assertEquals(listOf(Triple("photo", 3L, "p-1")), server.received)
        assertEquals("Finish line", server.messages[3L]!!.single()["message"])
        // Both the sent item and the dropped one leave the queue.
        assertEquals(emptyList<Any>(), queued(processor.queueItemDao))
    }
}
