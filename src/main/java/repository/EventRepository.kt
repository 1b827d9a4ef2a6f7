package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.local.EventDao
import app.prefs.PreferenceStore
import model.EventFilter
import network.ApiClient
import nu.veldezo.shared.data.model.PagedCollection
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Profile

/** Events from the API (each one fetched kept in the database's [eventDao]) and the selected one. */
class EventRepository(private val eventDao: EventDao) {
    /** The events API (app.auth.RequestContinuation case 2 calls it directly). */
    val api: app.data.remote.TimelineApi get() = ApiClient.timelineApi

    /** Stores [events] in the app's database (new ones inserted, known ones updated). */
    suspend fun storeItems(events: List<Event>) {
        eventDao.upsert(events)
    }

    /** The event; the stored one when the API cannot be reached; null when neither has one under [id]. */
    suspend fun getEvent(id: Long): Event? =
        when (val result = ApiResults.safeCall { ApiClient.startupApi.getEvent(id) }) {
            is ApiResult.Success -> result.data.also { eventDao.upsert(listOf(it)) }
            is ApiResult.Failure -> eventDao.getEvent(id)
        }

    /** The selected event, fetched again for each [profile]. */
    fun eventLiveData(profile: Profile?): LiveData<Event?> =
        liveData { emit(PreferenceStore.getSelectedEventId()?.let { getEvent(it) }) }

    /** All events, or the failure. */
    suspend fun getEvents(): ApiResult<List<Event>> = ApiResults.safeCall { ApiClient.timelineApi.getEvents() }

    /** The first page of the events [filter] keeps (all events when null), or the failure. */
    suspend fun getEvents(filter: EventFilter?): ApiResult<PagedCollection<Event>> = ApiResults.safeCall {
        ApiClient.timelineApi.getEventsPage(1, buildMap {
            filter?.query?.let { put("query", it) }
            filter?.sports?.let { put("sport", it.joinToString(",") { sport -> sport.name }) }
            filter?.country?.let { put("country", it.code) }
            filter?.date?.from?.let { put("date_from", it.toOffsetDateTime().toString()) }
            filter?.date?.to?.let { put("date_to", it.toOffsetDateTime().toString()) }
        })
    }

    /** The events list's page at [url] (a page's next link); a failure throws. */
    suspend fun getEventsPage(url: String): PagedCollection<Event> = ApiClient.timelineApi.getEventsPage(url)

    /** The events whose names hold [query], or the failure. */
    suspend fun searchEvents(query: String): ApiResult<List<Event>> = ApiResults.safeCall { ApiClient.timelineApi.searchEvents(query) }

    /** The selected event's explore header, or the failure. */
    suspend fun getExploreHeader(): ApiResult<ExploreHeaderComponent> =
        ApiResults.safeCall { ApiClient.timelineApi.getExploreHeader(app.session.SessionInfo.getEventId()) }

    /** The events overview (sports, today, upcoming, finished, countries), or the failure. */
    suspend fun getEventsOverview(): ApiResult<EventsOverview> = ApiResults.safeCall { ApiClient.timelineApi.getEventsOverview() }

    /** Marks [event] as a favourite of the user, or no longer. */
    suspend fun setFavorite(event: Event, favorite: Boolean): ApiResult<Unit> =
        ApiResults.safeCall { ApiClient.timelineApi.setFavorite(event.id, mapOf("is_favorite" to favorite)) }

    /** The event under [id], fetched when observed. */
    fun loadEvent(id: Long): LiveData<Event?> = liveData { emit(getEvent(id)) }

    fun select(event: Event) = PreferenceStore.setSelectedEventId(event.id)
}
