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
 * and the weather of a place (api.WeatherKitApi).
 * and participants (app.data.remote.ParticipantApi: a participant, its passings, following it).
 * Bodies are JSON objects kept as maps.
 */
class ApiServer {
    /** Events by id; the overview counts their "sports" (names) and "country" ({"code"}). */
    val events = linkedMapOf<Long, Map<String, Any?>>()
    /** Events per page of the events list (v1/events?page=); a page before the last links the next one. */
    var eventsPageSize = Int.MAX_VALUE
    /** Profiles by the Authorization header the request carried ("" when none). */
    val profiles = mutableMapOf<String, Map<String, Any?>>()
    val participants = mutableMapOf<Long, Map<String, Any?>>()
    val notifications = mutableMapOf<Long, List<Map<String, Any?>>>()
    val pushTokens = mutableListOf<Map<String, Any?>>()
    val syncs = mutableListOf<Map<String, Any?>>()
    /** Timeline updates by event; each carries its "type" (see ListUpdate). */
    val timelines = mutableMapOf<Long, List<Map<String, Any?>>>()
    /** The shortcuts on a timeline by event (Timeline.shortcuts). */
    val timelineShortcuts = mutableMapOf<Long, List<Map<String, Any?>>>()
    val unreadCounts = mutableMapOf<Long, Int>()
    /** Account subscriptions by Authorization header. */
    val subscriptions = mutableMapOf<String, Map<String, Any?>>()
    /** Races by event (app.data.remote.RaceApi). */
    val races = mutableMapOf<Long, List<Map<String, Any?>>>()
    /** Ranking pages by (event, ranking) (app.data.remote.RankingApi). */
    val rankingPages = mutableMapOf<Pair<Long, Long>, Map<String, Any?>>()
    /**
     * Rankings (id, name, "race_id") the ranking search finds by name, a race's those of its race with a page for the
     * event, and the filter options ({"key"}) rankings take.
     */
    val rankings = mutableListOf<Map<String, Any?>>()
    val rankingFilters = mutableListOf<Map<String, Any?>>()
    /** Shortcut lists by event, and race shortcut cards by (event, race) (app.data.remote.ShortcutApi). */
    val shortcuts = mutableMapOf<Long, List<Map<String, Any?>>>()
    val raceShortcuts = mutableMapOf<Pair<Long, Long>, Map<String, Any?>>()
    /** Participants by id (app.data.remote.ParticipantApi); one holding a "pinCode" is followed only with it. */
    val participantsById = mutableMapOf<Long, Map<String, Any?>>()
    /** Live passings by participant id, each as the API sends it (LivePassing). */
    val passings = mutableMapOf<Long, List<Map<String, Any?>>>()
    /** The GPS session states each participant's app sent (LiveTrackingApi: state, raceId, type), in order. */
    val liveTracking = mutableMapOf<Long, MutableList<Map<String, Any?>>>()
    /** The GPS positions each participant's app sent (LiveTrackingApi.sendPing: latitude, longitude, speed, timestamp), in order. */
    val gpsPings = mutableMapOf<Long, MutableList<Map<String, Any?>>>()
    /** The profiles following each user and those each user follows (Follower: id, firstName, lastName), by Authorization header. */
    val followers = mutableMapOf<String, List<Map<String, Any?>>>()
    val following = mutableMapOf<String, List<Map<String, Any?>>>()
    /** Who follows whom: (Authorization header, participant id). */
    val follows = mutableSetOf<Pair<String, Long>>()
    /** The participants whose start number each user took over, and whose certificate each revoked: (Authorization header, participant id). */
    val startNumberOverrides = mutableSetOf<Pair<String, Long>>()
    val revokedCertificates = mutableSetOf<Pair<String, Long>>()

    /** While set, every call is answered 503 (a server that sheds load: the app's circuit breaker). */
    @Volatile var unavailable = false

    /** Points of interest by (event, race) (RaceApi.getPois). */
    val pois = mutableMapOf<Pair<Long, Long>, List<Map<String, Any?>>>()

    /** Timetables by (event, race) (RaceApi.getTimetable). */
    val timetables = mutableMapOf<Pair<Long, Long>, List<Map<String, Any?>>>()
    /** Articles by id (app.data.remote.ArticleApi). */
    val articles = mutableMapOf<Long, Map<String, Any?>>()
    /** Contact info by event (app.data.remote.ContactApi). */
    val contacts = mutableMapOf<Long, Map<String, Any?>>()
    /** Sponsor categories by event (app.data.remote.SponsorApi). */
    val sponsorCategories = mutableMapOf<Long, List<Map<String, Any?>>>()
    /** Settings of a device without an account, by (event, its unique identifier) (app.data.remote.SettingsApi). */
    val anonymousSettings = mutableMapOf<Pair<Long, String>, Map<String, Any?>>()

    /** [old] with the fields of [changes]; a field that is an object on both sides is merged the same way. */
    @Suppress("UNCHECKED_CAST")
    private fun merged(old: Map<String, Any?>, changes: Map<String, Any?>): Map<String, Any?> = old + changes.mapValues { (key, value) ->
        val before = old[key]
        if (before is Map<*, *> && value is Map<*, *>) merged(before as Map<String, Any?>, value as Map<String, Any?>) else value
    }
    /** The event lists of participants by (event, participant) (a "category", "tracx": true when tracked with Tracx), and replay passings (app.data.remote.TracxPlusApi). */
    /** Participants by (event, participant) (a "category", "tracx": true when tracked with Tracx), and their replay passings (app.data.remote.TracxPlusApi). */
    val eventParticipants = mutableMapOf<Pair<Long, Long>, Map<String, Any?>>()
    val replays = mutableMapOf<Pair<Long, Long>, List<Map<String, Any?>>>()

    /** The user's selfies by id (app.data.remote.SelfieApi). */
    val selfies = mutableMapOf<Long, Map<String, Any?>>()
    /** The events' selfie overlays (app.data.remote.SelfieApi); the selfies sent, as sent (image bytes), by selfie id. */
    val selfieOverlays = mutableMapOf<Long, List<Map<String, Any?>>>()
    val selfieImages = mutableMapOf<Long, ByteArray>()
    /**
     * Weather by place, keyed by the lat and lng the app sends (api.WeatherKitApi): the weather now, the forecast days
     * and hours (each with its ISO `forecastStart`, answered within the asked start and end), the alerts in force.
     * Every weather request's path is kept in [weatherRequests].
     */
    val currentWeather = mutableMapOf<Pair<Double, Double>, Map<String, Any?>>()
    val weatherDays = mutableMapOf<Pair<Double, Double>, List<Map<String, Any?>>>()
    val weatherHours = mutableMapOf<Pair<Double, Double>, List<Map<String, Any?>>>()
    val weatherAlerts = mutableMapOf<Pair<Double, Double>, List<Map<String, Any?>>>()
    val weatherRequests = mutableListOf<String>()

    private fun within(items: List<Map<String, Any?>>?, query: Map<String, String>): List<Map<String, Any?>> {
        fun time(value: String?) = value?.let { java.time.ZonedDateTime.parse(it) }
        val start = time(query["start"]); val end = time(query["end"])
        return items.orEmpty().filter { item ->
            val at = time(item["forecastStart"] as String?) ?: return@filter false
            (start == null || !at.isBefore(start)) && (end == null || !at.isAfter(end))
        }
    }
    /** The countries listed (`CountryApi`). */
    val countries = mutableListOf<Map<String, Any?>>()
    /** The country filter's countries by continent, and the profile's QR code in an event ({qr_code, participant}) by (Authorization header, event). */
    val continentCountries = mutableMapOf<String, List<Map<String, Any?>>>()
    val profileQrCodes = mutableMapOf<Pair<String, Long>, Map<String, Any?>>()
    /** The code each participant's profile QR code carries ({id, code} as its qr_code), given on first ask; `GET v1/participants/{id}?code=` answers it. */
    val profileCodes = mutableMapOf<Long, String>()
    /** Profile photos by the Authorization header. */
    val photos = mutableMapOf<String, ByteArray>()
    /** Signed-in users' profiles and photos by user id, and each event's settings, as sent (app.auth.RequestContinuation). */
    val userProfiles = mutableMapOf<Long, Map<String, Any?>>()
    val userPhotos = mutableMapOf<Long, ByteArray>()
    val eventSettings = mutableMapOf<Long, Map<String, Any?>>()
    /** The params each event settings request sent. */
    val settingsQueries = mutableListOf<Map<String, Any?>>()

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

    /**
     * The events overview from the events held: today's, upcoming and finished (by "startDate"; the first
     * five of each with their count), and the events' counts by "sports" and by "country".
     */
    private fun overview(): Map<String, Any?> {
        val today = java.time.LocalDate.now().toString()
        fun category(id: Long, name: String, test: (String) -> Boolean): Map<String, Any?> {
            val found = events.values.filter { (it["startDate"] as? String)?.take(10)?.let(test) == true }
            return mapOf("id" to id, "category" to name, "events" to found.take(5), "totalCount" to found.size)
        }
        fun counts(key: String, name: String) = events.values.flatMap { (it[key] as? List<*>) ?: listOfNotNull(it[key]) }
            .groupingBy { it }.eachCount().map { (value, count) -> mapOf(name to value, "count" to count) }
        return mapOf(
            "id" to 1, "sports" to counts("sports", "sport"), "today" to category(1, "TODAY") { it == today },
            "upcoming" to category(2, "UPCOMING") { it > today }, "finished" to category(3, "FINISHED") { it < today },
            "countries" to counts("country", "country"),
        )
    }

    /** The events list's page: the events of the sports, country and start dates the query names (ISO times, either end open). */
    private fun eventsPage(found: List<Map<String, Any?>>, query: Map<String, String>): List<Map<String, Any?>> {
        fun decoded(key: String) = query[key]?.let { java.net.URLDecoder.decode(it, "UTF-8") }
        val day = { event: Map<String, Any?> -> (event["startDate"] as? String)?.take(10).orEmpty() }
        return found.filter { event ->
            decoded("sport")?.split(',')?.let { sports -> ((event["sports"] as? List<*>).orEmpty()).any { it in sports } } ?: true
        }.filter { event -> decoded("country")?.let { (event["country"] as? Map<*, *>)?.get("code") == it } ?: true }
            .filter { event -> decoded("date_from")?.let { day(event) >= it.take(10) } ?: true }
            .filter { event -> decoded("date_to")?.let { day(event) < it.take(10) } ?: true }
    }

    private fun answer(exchange: HttpExchange) {
        if (unavailable) return exchange.sendResponseHeaders(503, -1).also { exchange.close() }
        val path = exchange.requestURI.path.trimEnd('/').split('/').drop(1)
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val sent = exchange.requestBody.readBytes()
        val photo = path.lastOrNull() == "photo" || path.lastOrNull() == "selfies"
        val body = if (photo) null else sent.decodeToString().takeIf { it.isNotBlank() }?.let { mapAdapter.fromJson(it) }
        val eventId = path.getOrNull(2)?.toLongOrNull()
        val place = query["lat"]?.toDoubleOrNull()?.let { lat -> query["lng"]?.toDoubleOrNull()?.let { lat to it } }
        if (path.getOrNull(1) == "weather") weatherRequests += path.joinToString("/")
        val reply: Any? = when ("${exchange.requestMethod} ${path.joinToString("/") { if (it.toLongOrNull() != null) "{id}" else it }}") {
            "GET v1/startup" -> query["event_id"]?.toLongOrNull()?.let { events[it] }
                ?.let { mapOf("type" to "event_app", "event" to it) }
                ?: mapOf("type" to "event_list", "events" to events.values.toList())
            "GET v1/events" -> events.values.filter { event ->
                query["query"]?.let { java.net.URLDecoder.decode(it, "UTF-8") }?.let { (event["name"] as? String).orEmpty().contains(it, ignoreCase = true) } ?: true
            }.let { found -> if (query["page"] == null) found else eventsPage(found, query).let { all ->
                val page = query.getValue("page").toInt()
                val pageCount = (all.size - 1) / eventsPageSize + 1
                val next = if (page < pageCount) "v1/events?" + (query + ("page" to "${page + 1}")).entries.joinToString("&") { "${it.key}=${it.value}" } else null
                mapOf("data" to all.drop((page - 1) * eventsPageSize).take(eventsPageSize),
                    "pagination" to mapOf("page" to page, "pageCount" to pageCount, "total" to all.size, "links" to mapOf("next" to next)))
            } }
            "GET v1/events/{id}" -> events[eventId]
            "GET v1/events/overview" -> overview()
            "PUT v1/events/{id}/favorite" -> events[eventId]?.let { event -> events[eventId!!] = event + ("is_favorite" to body?.get("is_favorite")); Unit }
            "GET v1/events/{id}/timeline" -> timelines[eventId]?.let { mapOf("items" to it, "shortcuts" to timelineShortcuts[eventId].orEmpty()) }
            "GET v1/events/{id}/notifications/unread" -> mapOf("count" to (unreadCounts[eventId] ?: 0))
            "GET v1/account/subscriptions" -> subscriptions[auth]?.let { mapOf("data" to it) }
            "GET v1/events/{id}/participant" -> participants[eventId]
            "GET v1/events/{id}/races" -> races[eventId].orEmpty()
            "GET v1/events/{id}/rankings/{id}" -> rankingPages[eventId to path[4].toLong()]?.let { page ->
                // The query params other than "query" are filter values a participant must have.
                val filters = query.filterKeys { it != "query" }.mapValues { java.net.URLDecoder.decode(it.value, "UTF-8") }
                page + ("participants" to (page["participants"] as List<*>).filter { participant ->
                    filters.all { (key, value) -> (participant as Map<*, *>)[key]?.toString() == value }
                })
            }
            "GET v1/rankings" -> rankings.filter { (it["name"] as? String).orEmpty().contains(java.net.URLDecoder.decode(query["query"].orEmpty(), "UTF-8"), ignoreCase = true) }
            "GET v1/rankings/filters" -> rankingFilters
            "GET v1/events/{id}/races/{id}/rankings" -> rankings.filter { ranking ->
                (ranking["race_id"] as? Number)?.toLong() == path[4].toLong() && eventId to (ranking["id"] as Number).toLong() in rankingPages
            }
            "GET v1/events/{id}/shortcuts" -> shortcuts[eventId].orEmpty()
            "GET v1/events/{id}/races/{id}/shortcut" -> raceShortcuts[eventId to path[4].toLong()]
            "GET v1/events/{id}/races/{id}/pois" -> pois[eventId to path[4].toLong()].orEmpty()
            "GET v1/events/{id}/races/{id}/timetable" -> timetables[eventId to path[4].toLong()].orEmpty()
            "GET v1/events/{id}/notifications" -> query["page"]?.toInt()?.let { page ->
                val pages = notifications[eventId].orEmpty().chunked(NOTIFICATION_PAGE_SIZE)
                val next = if (page < pages.size) "http://127.0.0.1:${server.address.port}/v1/events/$eventId/notifications?page=${page + 1}" else null
                mapOf("data" to pages.getOrElse(page - 1) { emptyList() }, "pagination" to mapOf("page" to page, "pageCount" to pages.size, "links" to mapOf("next" to next)))
            } ?: notifications[eventId].orEmpty()
            "GET v1/events/{id}/contact" -> contacts[eventId]
            "GET v1/articles/{id}" -> articles[path[2].toLong()]
            "GET v1/events/{id}/sponsors" -> sponsorCategories[eventId].orEmpty()
            // A signed-in caller without a profile gets a new, empty one (the next id).
            "GET v1/profile" -> profiles[auth] ?: auth.takeIf { it.isNotEmpty() }?.let { mapOf("id" to profiles.size + 1L).also { profiles[auth] = it } }
            "GET v1/profile/followers" -> followers[auth].orEmpty().chunked(FOLLOWER_PAGE_SIZE).let { pages ->
                val page = query["page"]?.toInt() ?: 1
                val next = if (page < pages.size) "http://127.0.0.1:${server.address.port}/v1/profile/followers?page=${page + 1}" else null
                mapOf("data" to pages.getOrElse(page - 1) { emptyList() }, "pagination" to mapOf("page" to page, "pageCount" to maxOf(pages.size, 1), "links" to mapOf("next" to next)))
            }
            "GET v1/profile/following" -> mapOf("data" to following[auth].orEmpty(), "pagination" to mapOf("page" to 1, "pageCount" to 1))
            "GET v1/countries" -> countries
            "GET v1/countries/continents" -> java.net.URLDecoder.decode(query["continent"].orEmpty(), "UTF-8").let { continent -> continentCountries[continent]?.let { listOf(mapOf("continent" to continent, "countries" to it)) } }
            "GET v1/events/{id}/profile/qr-code" -> profileQrCodes[auth to eventId]?.let { held ->
                ((held["participant"] as? Map<*, *>)?.get("id") as? Number)?.toLong()?.let { id ->
                    held + ("qr_code" to json.toJson(mapOf("id" to id, "code" to profileCodes.getOrPut(id) { java.util.UUID.randomUUID().toString() })))
                } ?: held
            }
            // A new profile gets the next id; the fields sent are laid over the held ones.
            "PUT v1/profile" -> body?.let { mapOf("id" to profiles.size + 1L) + profiles[auth].orEmpty() + it }?.also { profiles[auth] = it }
            "PATCH v1/profile" -> merged(mapOf("id" to profiles.size + 1L) + profiles[auth].orEmpty(), body.orEmpty()).also { profiles[auth] = it }
            "PATCH v1/events/{id}/settings" -> body?.let { eventId!! to query["unique_identifier"].orEmpty() }
                ?.also { anonymousSettings[it] = merged(anonymousSettings[it].orEmpty(), body) }?.let { Unit }
            // A profile photo is kept as sent (image bytes); the profile then names it as its image.
            "POST v1/profile/photo" -> ((profiles[auth] ?: mapOf("id" to profiles.size + 1L)) + ("imageUrl" to "photos/${photos.size + 1}"))
                .also { profiles[auth] = it; photos[auth] = sent }
            "POST v1/push-token" -> body?.also { pushTokens += it }?.let { Unit }
            "POST v1/sync" -> body?.also { syncs += it }?.let { Unit }
            "GET v1/events/{id}/participants" -> eventParticipants.filterKeys { it.first == eventId }.values.filter { p ->
                query["query"]?.let { p["name"].toString().contains(java.net.URLDecoder.decode(it, "UTF-8"), ignoreCase = true) } != false &&
                    query["category"]?.let { p["category"] == java.net.URLDecoder.decode(it, "UTF-8") } != false &&
                    query["source"]?.let { p[it] == true } != false
            }
            "GET v1/events/{id}/participants/{id}/replay" -> replays[eventId to path[4].toLong()]
            "DELETE v1/selfies/{id}" -> selfies.remove(path[2].toLong())?.let { Unit }
            "GET v1/events/{id}/selfie-overlays" -> selfieOverlays[eventId].orEmpty()
            "POST v1/events/{id}/selfies" -> (selfies.keys.maxOrNull() ?: 0L).plus(1).let { id ->
                mapOf("id" to id, "eventId" to eventId).also { selfies[id] = it; selfieImages[id] = sent }
            }
            // With a profile QR code's code: only the participant that code was given for.
            "GET v1/participants/{id}" -> participantsById[eventId]?.takeIf { query["code"]?.let { code -> profileCodes[eventId] == java.net.URLDecoder.decode(code, "UTF-8") } ?: true }
                ?.let { followed(auth, it) }
            "GET v1/participants/{id}/passings" -> passings[eventId].orEmpty()
            "PUT v1/participants/{id}/live-tracking" -> body?.also { liveTracking.getOrPut(eventId!!) { mutableListOf() } += it }?.let { Unit }
            "POST v1/participants/{id}/gps-pings" -> body?.also { gpsPings.getOrPut(eventId!!) { mutableListOf() } += it }?.let { Unit }
            // The event's live passings: those held of its races (the tracking map's positions).
            "GET v1/events/{id}/passings" -> passings.values.flatten().filter { passing ->
                races[eventId].orEmpty().any { (it["id"] as Number).toLong() == (passing["raceId"] as Number).toLong() }
            }
            "POST v1/participants/{id}/follow" -> participantsById[eventId]?.let { participant ->
                if (participant["pinCode"] != null && participant["pinCode"] != body?.get("pinCode")) REFUSED
                else followed(auth, participant.also { follows += auth to eventId!! })
            }
            "DELETE v1/participants/{id}/follow" -> participantsById[eventId]?.let { follows -= auth to eventId!!; followed(auth, it) }
            "POST v1/participants/{id}/start-number/override" -> participantsById[eventId]?.let { startNumberOverrides += auth to eventId!!; followed(auth, it) }
            "DELETE v1/participants/{id}/certificate" -> participantsById[eventId]?.let { revokedCertificates += auth to eventId!!; followed(auth, it) }
            // app.auth.RequestContinuation: participants and ranked participants by name, a user's profile and photo, an event's settings.
            "GET v1/participants" -> participantsById.values.filter { (it["name"] as? String).orEmpty().contains(java.net.URLDecoder.decode(query["query"].orEmpty(), "UTF-8"), ignoreCase = true) }
                .map { followed(auth, it) }.let { mapOf("data" to it, "pagination" to mapOf("page" to 1, "pageCount" to 1, "total" to it.size)) }
            "GET v1/rankings/participants" -> rankingPages.values.flatMap { (it["participants"] as? List<*>).orEmpty() }
                .filter { ((it as Map<*, *>)["name"] as? String).orEmpty().contains(java.net.URLDecoder.decode(query["query"].orEmpty(), "UTF-8"), ignoreCase = true) }
                .let { mapOf("data" to it, "pagination" to mapOf("page" to 1, "pageCount" to 1, "total" to it.size)) }
            "POST v1/users/{id}/profile/photo" -> ((userProfiles[eventId] ?: mapOf("id" to eventId)) + ("imageUrl" to "photos/users/$eventId"))
                .also { userProfiles[eventId!!] = it; userPhotos[eventId] = sent }
            "PATCH v1/users/{id}/profile" -> merged(userProfiles[eventId] ?: mapOf("id" to eventId), body.orEmpty()).also { userProfiles[eventId!!] = it }
            "PUT v1/events/{id}/settings" -> body?.also { eventSettings[eventId!!] = it }
            "POST v1/events/{id}/settings" -> body?.also { settingsQueries += it }
                ?.let { merged(eventSettings[eventId].orEmpty(), anonymousSettings[eventId!! to (it["unique_identifier"] as? String).orEmpty()].orEmpty()) }
            "GET v1/weather/current" -> currentWeather[place]
            "GET v1/weather/forecast/daily" -> within(weatherDays[place], query)
            "GET v1/weather/forecast/hourly" -> within(weatherHours[place], query)
            "GET v1/weather/alerts" -> weatherAlerts[place].orEmpty()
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
    companion object {
        /** Notifications per page when a page is asked for. */
        const val NOTIFICATION_PAGE_SIZE = 10
        const val FOLLOWER_PAGE_SIZE = 10
    }
}
