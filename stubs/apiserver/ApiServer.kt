package apiserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Stand-in for the app's API server (JDK HTTP server on 127.0.0.1, a free port): keeps what it is sent
 * and answers from what it holds, for the calls the app makes while it opens (app.data.remote.StartupApi),
 * those of an event's timeline (app.data.remote.TimelineApi, payments.InAppPaymentsApi), its races, ranking pages and shortcuts,
 * and participants (app.data.remote.ParticipantApi: a participant, its passings, following it).
 * Bodies are JSON objects kept as maps.
 */
class ApiServer {
    val events = linkedMapOf<Long, Map<String, Any?>>()
    /** Profiles by the Authorization header the request carried ("" when none). */
    val profiles = mutableMapOf<String, Map<String, Any?>>()
    val participants = mutableMapOf<Long, Map<String, Any?>>()
    val notifications = mutableMapOf<Long, List<Map<String, Any?>>>()
    val pushTokens = mutableListOf<Map<String, Any?>>()
    val syncs = mutableListOf<Map<String, Any?>>()
    /** Timeline updates by event; each carries its "type" (see ListUpdate). */
    val timelines = mutableMapOf<Long, List<Map<String, Any?>>>()
    val unreadCounts = mutableMapOf<Long, Int>()
    /** Account subscriptions by Authorization header. */
    val subscriptions = mutableMapOf<String, Map<String, Any?>>()
    /** Races by event (app.data.remote.RaceApi). */
    val races = mutableMapOf<Long, List<Map<String, Any?>>>()
    /** Ranking pages by (event, ranking) (app.data.remote.RankingApi). */
    val rankingPages = mutableMapOf<Pair<Long, Long>, Map<String, Any?>>()
    /** Shortcut lists by event, and race shortcut cards by (event, race) (app.data.remote.ShortcutApi). */
    val shortcuts = mutableMapOf<Long, List<Map<String, Any?>>>()
    val raceShortcuts = mutableMapOf<Pair<Long, Long>, Map<String, Any?>>()
    /** Participants by id (app.data.remote.ParticipantApi); one holding a "pinCode" is followed only with it. */
    val participantsById = mutableMapOf<Long, Map<String, Any?>>()
    /** Live passings by participant id, each as the API sends it (LivePassing). */
    val passings = mutableMapOf<Long, List<Map<String, Any?>>>()
    /** Who follows whom: (Authorization header, participant id). */
    val follows = mutableSetOf<Pair<String, Long>>()

    private val json = Moshi.Builder().build().adapter<Any>(Any::class.java)
    private val mapAdapter = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Starts serving; returns the base URL. */
    fun start(): String {
        server.createContext("/") { exchange -> synchronized(this) { answer(exchange) } }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/').split('/').drop(1)
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { mapAdapter.fromJson(it) }
        val eventId = path.getOrNull(2)?.toLongOrNull()
        val reply: Any? = when ("${exchange.requestMethod} ${path.joinToString("/") { if (it.toLongOrNull() != null) "{id}" else it }}") {
            "GET v1/startup" -> query["event_id"]?.toLongOrNull()?.let { events[it] }
                ?.let { mapOf("type" to "event_app", "event" to it) }
                ?: mapOf("type" to "event_list", "events" to events.values.toList())
            "GET v1/events" -> events.values.toList()
            "GET v1/events/{id}" -> events[eventId]
            "GET v1/events/{id}/timeline" -> timelines[eventId]?.let { mapOf("items" to it) }
            "GET v1/events/{id}/notifications/unread" -> mapOf("count" to (unreadCounts[eventId] ?: 0))
            "GET v1/account/subscriptions" -> subscriptions[auth]?.let { mapOf("data" to it) }
            "GET v1/events/{id}/participant" -> participants[eventId]
            "GET v1/events/{id}/races" -> races[eventId].orEmpty()
            "GET v1/events/{id}/rankings/{id}" -> rankingPages[eventId to path[4].toLong()]
            "GET v1/events/{id}/shortcuts" -> shortcuts[eventId].orEmpty()
            "GET v1/events/{id}/races/{id}/shortcut" -> raceShortcuts[eventId to path[4].toLong()]
            "GET v1/events/{id}/notifications" -> notifications[eventId].orEmpty()
            "GET v1/profile" -> profiles[auth]
            "PUT v1/profile" -> body?.also { profiles[auth] = it }
            "POST v1/push-token" -> body?.also { pushTokens += it }?.let { Unit }
            "POST v1/sync" -> body?.also { syncs += it }?.let { Unit }
            "GET v1/participants/{id}" -> participantsById[eventId]?.let { followed(auth, it) }
            "GET v1/participants/{id}/passings" -> passings[eventId].orEmpty()
            "POST v1/participants/{id}/follow" -> participantsById[eventId]?.let { participant ->
                if (participant["pinCode"] != null && participant["pinCode"] != body?.get("pinCode")) REFUSED
                else followed(auth, participant.also { follows += auth to eventId!! })
            }
            "DELETE v1/participants/{id}/follow" -> participantsById[eventId]?.let { follows -= auth to eventId!!; followed(auth, it) }
            else -> null
        }
        val bytes = if (reply == null || reply == Unit || reply == REFUSED) ByteArray(0) else json.toJson(reply).toByteArray()
        val status = when (reply) { null -> 404; Unit -> 204; REFUSED -> 403; else -> 200 }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        exchange.close()
    }

    /** The participant as [auth] sees it: whether they follow it, without its pin code. */
    private fun followed(auth: String, participant: Map<String, Any?>) =
        participant - "pinCode" + ("isFollowing" to ((auth to (participant["id"] as Number).toLong()) in follows))

    private object REFUSED
}
