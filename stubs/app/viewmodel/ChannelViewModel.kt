package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.chat.ChatStore
import java.util.Date
import kotlin.concurrent.thread

/**
 * Stand-in for the Close chat SDK's channel view model (not served): the opened channel's chat and its messages
 * (ChatStore), and when the channel was marked closed ([closeMarkedAt], null while open).
 */
class ChannelViewModel(application: Application) : AndroidViewModel(application) {
    val closeMarkedAt = MutableLiveData<Date?>(null)
    val chatId = MutableLiveData<Long?>()
    val messages: LiveData<List<Map<*, *>>> = chatId.switchMap { id -> ChatStore.getInstance(application).messages(id ?: -1L) }
    val failure = MutableLiveData<Throwable?>()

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
}
