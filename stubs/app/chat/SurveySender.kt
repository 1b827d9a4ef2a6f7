package app.chat

import android.content.Context
import com.thecloseapp.close.channel.sdk.CloseApi

/**
 * Stand-in for the Close chat SDK's survey answer sender (not served): the answers given to a survey message (by its
 * chat message uuid) are kept for the app's process, whichever sender saved them, until the queue sends them to the
 * chat server (CloseApi).
 */
class SurveySender(val context: Context) {
    fun saveAnswers(chatMessageUuid: String, given: List<Map<String, Any?>>) = synchronized(answers) { answers[chatMessageUuid] = given }

    fun answersOf(chatMessageUuid: String): List<Map<String, Any?>>? = synchronized(answers) { answers[chatMessageUuid] }

    /** Posts the answers; throws IOException when the server fails. */
    fun send(chatId: Long, chatMessageUuid: String, given: List<Map<String, Any?>>): Any? =
        CloseApi.post(context, "chats/$chatId/messages/$chatMessageUuid/answers", mapOf("answers" to given))
            .also { synchronized(answers) { answers.remove(chatMessageUuid) } }

    private companion object {
        val answers = mutableMapOf<String, List<Map<String, Any?>>>()
    }
}
