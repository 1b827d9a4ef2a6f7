package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.chat.ChatStore
import app.chat.message.QueueItemDao
import app.data.enums.QueueItemType
import app.data.model.QueueItem
import com.starlightideas.close.ui.chat.ChatController
import com.starlightideas.close.persistence.CloseDatabase
import java.util.Date
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Stand-in for the Close chat SDK's channel view model (not served): the opened channel's chat and its messages
 * (ChatStore), and when the channel was marked closed ([closeMarkedAt], null while open). A message written is queued
 * (queue_item) for the SDK's queue runner to send.
 */
class ChannelViewModel(application: Application) : AndroidViewModel(application) {
    val closeMarkedAt = MutableLiveData<Date?>(null)
    val chatId = MutableLiveData<Long?>()
    val messages: LiveData<List<Map<*, *>>> = chatId.switchMap { id -> ChatStore.getInstance(application).messages(id ?: -1L) }
    val failure = MutableLiveData<Throwable?>()

    /** The chat screen's controller while the screen shows (its message rows open links through it). */
    var chatController: ChatController? = null

    /** Set by the chat's message handler when its action has been triggered. */
    val triggered = MutableLiveData(false)

    /** Finds the channel [channelId] (null: the latest) and loads its messages. */
    fun open(channelId: String?) = thread {
        try {
            val store = ChatStore.getInstance(getApplication())
            val id = store.chatIdOf(channelId)
            if (id == null) {
                closeMarkedAt.postValue(Date())
                return@thread
            }
            chatId.postValue(id)
            store.refresh(id)
        } catch (e: Exception) {
            failure.postValue(e)
        }
    }

    /** Queues [text] for the opened chat (QueueRunnerService sends the queue). */
    fun sendMessage(text: String) = thread {
        val id = chatId.value ?: return@thread
        val item = QueueItem(UUID.randomUUID().toString(), QueueItemType.ADD_CHAT_MESSAGE).apply { chatId = id; message = text }
        QueueItemDao(CloseDatabase.getInstance(getApplication())).insert(item)
    }
}
