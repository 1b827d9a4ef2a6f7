package chatserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Stand-in for the Close chat server (not served; JDK HTTP server on 127.0.0.1, a free port): keeps the channels,
 * messages and survey answers it is sent, in the order they came, and the surveys it is given, and answers with them.
 * The chat SDK stand-in (CloseChannelController, app.chat.ChatSender/SurveySender) reaches it at the `close_base_url`
 * preference.
 * A channel is {"id", "chatId"}; a message {"uuid", "message", "date", "photo"?, "survey"?: its survey's chat message
 * uuid}, served with that survey as "surveyFull"; answers {"answers": [...]}.
 */
class ChatServer {
    val channels = mutableListOf<Map<String, Any?>>()
    /** Messages by chat id. */
    val messages = mutableMapOf<Long, MutableList<Map<String, Any?>>>()
    /** Everything the queue sent, in order: ("message" | "photo" | "answers", chat id, uuid). */
    val received = mutableListOf<Triple<String, Long, String?>>()
    /** Survey answers by (chat id, chat message uuid). */
    val answers = mutableMapOf<Pair<Long, String>, List<Any?>>()
    /** Surveys by their chat message uuid: {"id", "name", "sendButtonText", "showSubmitButton", "canEdit", ...,
     * "questions": [{"id", "name", "questionType", "maximumLength", ..., "options": [{"uuid", "value", "name", "sortOrder"}]}]}. */
    val surveys = mutableMapOf<String, Map<String, Any?>>()

    private val map = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Starts serving; returns the base URL. */
    fun start(): String {
        server.createContext("/") { exchange -> synchronized(this) { answer(exchange) } }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { map.fromJson(it) }
        val chatId = path.getOrNull(1)?.toLongOrNull()
        val reply: Any? = when ("${exchange.requestMethod} ${path.joinToString("/") { if (it.toLongOrNull() != null) "{id}" else it }}") {
            "GET channels" -> channels
            "POST channels" -> body?.let { channel ->
                (channels.firstOrNull { it["id"] == channel["id"] } ?: mapOf("id" to channel["id"], "chatId" to (channels.size + 1L)).also { channels += it })
            }
            "GET chats/{id}/messages" -> messages[chatId].orEmpty().map { m -> surveys[m["survey"]]?.let { m + ("surveyFull" to it) } ?: m }
            "POST chats/{id}/messages" -> body?.also {
                messages.getOrPut(chatId!!) { mutableListOf() } += it
                received += Triple(if (it["photo"] != null) "photo" else "message", chatId, it["uuid"] as String?)
            }
            else -> if (exchange.requestMethod == "POST" && path.size == 5 && path[4] == "answers" && body != null) {
                answers[chatId!! to path[3]] = body["answers"] as List<Any?>
                received += Triple("answers", chatId, path[3])
                body
            } else null
        }
        val bytes = reply?.let { json.toJson(it).toByteArray() }
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.use { out -> out.write(it) } }
        exchange.close()
    }
}
