package app.chat

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.thecloseapp.close.channel.sdk.CloseApi
import java.io.IOException

/**
 * Stand-in for the Close chat SDK's chat store (not served): a chat's messages as the chat server (CloseApi) holds
 * them, each {"uuid", "message", "date", "photo"?, "carousel"?: its cards, each {"message", "url"}, "survey"?: the uuid of
 * its survey's chat message}, kept per chat and given as LiveData; and the chats it was given.
 */
class ChatStore private constructor(private var context: Context) {
    private val messages = mutableMapOf<Long, MutableLiveData<List<Map<*, *>>>>()
    private val chats = mutableMapOf<Long, entities.ChatEntity>()

    /** Keeps [chat] (by its id). */
    fun save(chat: entities.ChatEntity) = synchronized(chats) { chats[chat.id] = chat }

    fun messages(chatId: Long): LiveData<List<Map<*, *>>> = synchronized(messages) { messages.getOrPut(chatId) { MutableLiveData(emptyList()) } }

    /** The chat whose messages hold the survey of chat message [surveyUuid], or null. */
    fun chatIdOfSurvey(surveyUuid: String): Long? =
        synchronized(messages) { messages.entries.firstOrNull { (_, list) -> list.value.orEmpty().any { it["survey"] == surveyUuid } }?.key }

    /** Fetches the chat's messages from the server (call off the main thread); throws IOException when it fails. */
    @Throws(IOException::class)
    fun refresh(chatId: Long) {
        val list = (CloseApi.get(context, "chats/$chatId/messages") as List<*>).map { it as Map<*, *> }
        (messages(chatId) as MutableLiveData).postValue(list)
    }

    /** The channel [channelId] of the user, or the latest one when null: its chat id, or null without channels. */
    @Throws(IOException::class)
    fun chatIdOf(channelId: String?): Long? {
        val channels = (CloseApi.get(context, "channels") as List<*>).map { it as Map<*, *> }
        val channel = if (channelId == null) channels.lastOrNull() else channels.firstOrNull { it["id"] == channelId }
        return (channel?.get("chatId") as Number?)?.toLong()
    }

    companion object {
        @Volatile private var instance: ChatStore? = null

        fun getInstance(context: Context): ChatStore =
            synchronized(this) { (instance ?: ChatStore(context).also { instance = it }).apply { this.context = context.applicationContext } }
    }
}
