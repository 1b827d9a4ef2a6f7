package app.chat

import android.content.Context
import app.errorcodes.ErrorCode
import app.results.ErrorResult
import com.thecloseapp.close.channel.sdk.CloseApi
import java.util.Date
import kotlin.concurrent.thread

/**
 * Stand-in for the Close chat SDK's message sender (not served): posts a chat message (a photo as JPEG base64) to the
 * chat server (CloseApi), on a thread of its own; once sent, the chat's messages are fetched again (ChatStore), and
 * [onSuccess] gets the server's answer, [onError] a failure.
 */
class ChatSender(private val context: Context) {
    fun sendMessage(chatId: Long, message: String, uuid: String?, date: Date, onSuccess: (Any?) -> Unit, onError: (ErrorResult) -> Unit) =
        post(chatId, mapOf("uuid" to uuid, "message" to message, "date" to date.time), onSuccess, onError)

    fun sendPhotoMessage(chatId: Long, message: String?, jpegBase64: String, uuid: String?, date: Date, onSuccess: (Any?) -> Unit, onError: (ErrorResult) -> Unit) =
        post(chatId, mapOf("uuid" to uuid, "message" to message, "photo" to jpegBase64, "date" to date.time), onSuccess, onError)

    private fun post(chatId: Long, body: Map<String, Any?>, onSuccess: (Any?) -> Unit, onError: (ErrorResult) -> Unit) = thread {
        val answer = try { CloseApi.post(context, "chats/$chatId/messages", body) } catch (e: Exception) {
            onError(ErrorResult(ErrorCode.NETWORK, e))
            return@thread
        }
        // the sent message joins the chat's messages (the open chat shows it)
        try { ChatStore.getInstance(context).refresh(chatId) } catch (e: Exception) { }
        onSuccess(answer)
    }
}
