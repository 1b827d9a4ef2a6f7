package apiserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Stand-in for the app's API server (JDK HTTP server on 127.0.0.1, a free port): keeps what it is sent
 * and answers from what it holds, for the calls the app makes while it opens (app.data.remote.StartupApi),
 * those of an event's timeline (app.data.remote.TimelineApi, payments.InAppPaymentsApi), its races, ranking pages and shortcuts.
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
    /** The countries listed (`CountryApi`). */
    val countries = mutableListOf<Map<String, Any?>>()
    /** Profile photos by the Authorization header. */
    val photos = mutableMapOf<String, ByteArray>()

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
        val sent = exchange.requestBody.readBytes()
        val photo = path.joinToString("/") == "v1/profile/photo"
        val body = if (photo) null else sent.decodeToString().takeIf { it.isNotBlank() }?.let { mapAdapter.fromJson(it) }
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
            "GET v1/countries" -> countries
            // A new profile gets the next id; the fields sent are laid over the held ones.
            "PUT v1/profile" -> body?.let { mapOf("id" to profiles.size + 1L) + profiles[auth].orEmpty() + it }?.also { profiles[auth] = it }
            // A profile photo is kept as sent (image bytes); the profile then names it as its image.
            "POST v1/profile/photo" -> ((profiles[auth] ?: mapOf("id" to profiles.size + 1L)) + ("imageUrl" to "photos/${photos.size + 1}"))
                .also { profiles[auth] = it; photos[auth] = sent }
            "POST v1/push-token" -> body?.also { pushTokens += it }?.let { Unit }
            "POST v1/sync" -> body?.also { syncs += it }?.let { Unit }
            else -> null
        }
        val bytes = if (reply == null || reply == Unit) ByteArray(0) else json.toJson(reply).toByteArray()
        val status = when (reply) { null -> 404; Unit -> 204; else -> 200 }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        exchange.close()
    }
}
