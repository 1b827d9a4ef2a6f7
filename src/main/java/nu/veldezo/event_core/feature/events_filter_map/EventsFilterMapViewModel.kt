package nu.veldezo.event_core.feature.events_filter_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ContentRepository
import app.data.repository.EventFilterRepository
import common.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event

/** The events map's state: the stored filter and the events it keeps. */
class EventsFilterMapViewModel(
    val eventRepository: ContentRepository,
    val eventFilterRepository: EventFilterRepository,
) : ViewModel() {
    val filterState = eventFilterRepository.observeEventFilter()

    private val mutableEvents = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> = mutableEvents

    /** Loads the events the stored filter keeps; on a failure the events shown stay. */
    fun refresh() {
        viewModelScope.launch {
            eventRepository.getEvents(filterState.value).dataOrNull()?.let { mutableEvents.value = it.data }
        }
    }
}
