package search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import app.tracking.AnalyticsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiResult
import nu.veldezo.event_core.data.model.Event
import repository.EventRepository
import repository.ParticipantsRepository

/**
 * The event search's view model (a @HiltViewModel; the ViewModel SwitchingProvider builds it with these,
 * case 10): the events whose names hold the query.
 */
class SearchRepository(
    val eventRepository: EventRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val tracker: ScreenTracker,
) : ViewModel() {
    /** The events found for the last query; null before a search has answered. */
    val results = MutableLiveData<List<Event>?>()

    /** The running search; a new query cancels it. */
    var searchJob: Job? = null

    fun search(query: String) {
        searchJob?.cancel()
        if (query.isBlank()) {
            results.value = null
            return
        }
        searchJob = viewModelScope.launch {
            (eventRepository.searchEvents(query) as? ApiResult.Success)?.data?.let { results.value = it }
        }
    }

    fun onEventClicked(event: Event) {
        tracker.analytics.log(AnalyticsEvent("event_search_click_event", app.tracking.BooleanParam(event.id, event.name)))
    }
}
