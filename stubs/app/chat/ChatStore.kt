package app.chat

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.message.SurveyDao
import com.starlightideas.close.persistence.CloseDatabase
import com.thecloseapp.close.channel.sdk.CloseApi
import entity.ChatMessage
import entity.SurveyQuestionEntity
import entity.SurveyQuestionOptionEntity
import java.io.IOException
import relation.ChatMessageWithAnswers
import relation.SurveyAnswerWrapper

/**
 * Stand-in for the Close chat SDK's chat store (not served): a chat's messages as the chat server (CloseApi) holds
 * them, each {"uuid", "message", "date", "photo"?, "carousel"?: its cards, each {"message", "url"}, "survey"?: the uuid of
 * its survey's chat message, "surveyFull"?: that survey with its questions and their options}, kept per chat and given as
 * LiveData, each survey not held yet stored in the chat database (SurveyDao); and the chats it was given.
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
        val surveys = SurveyDao(CloseDatabase.getInstance(context))
        for (message in list) {
            val survey = message["surveyFull"] as Map<*, *>? ?: continue
            val uuid = message["survey"] as String
            // A survey already held keeps the answers typed into it.
            if (surveys.getSurveyByChatMessageUuid(uuid) == null) surveys.insertSurveyFull(surveyOf(uuid, survey))
        }
        (messages(chatId) as MutableLiveData).postValue(list)
    }

    /** The survey [s] of chat message [uuid] as the chat database holds it. */
    private fun surveyOf(uuid: String, s: Map<*, *>) = ChatMessageWithAnswers().apply {
        val id = long(s["id"])
        chatMessage = ChatMessage(uuid, id, long(s["showId"]), s["hasHeaderImage"] == true, s["name"] as String?, s["body"] as String?,
            s["sendButtonText"] as String?, s["cancelButtonText"] as String?, s["editButtonText"] as String?,
            s["recoverButtonText"] as String?, s["thankYouMessage"] as String?, s["showSubmitButton"] == true, s["canEdit"] == true)
        answers = (s["questions"] as List<*>?).orEmpty().map { q -> q as Map<*, *>
            val questionId = long(q["id"])
            SurveyAnswerWrapper().apply {
                surveyQuestion = SurveyQuestionEntity(questionId, id, q["name"] as String?, q["description"] as String?, q["questionType"] as String?,
                    long(q["minimumValue"]).toInt(), long(q["maximumValue"]).toInt(), long(q["maximumLength"]).toInt(),
                    (q["valueInt"] as Number?)?.toInt(), q["valueString"] as String?)
                options = (q["options"] as List<*>?).orEmpty().map { o -> o as Map<*, *>
                    SurveyQuestionOptionEntity(o["uuid"] as String?, questionId, o["value"] as String?, o["name"] as String?, long(o["sortOrder"]).toInt())
                }
            }
        }
    }

    private fun long(value: Any?) = (value as Number?)?.toLong() ?: 0L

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
