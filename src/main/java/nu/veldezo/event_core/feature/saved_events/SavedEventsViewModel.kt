/*
 * Loads the events once, when created, and exposes only the favourite ones as read-only LiveData.
 */
package nu.veldezo.event_core.feature.saved_events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.ApiResult
import nu.veldezo.event_core.data.model.Event
import repository.EventRepository

/** The events the user saved (marked as favourite), from the API's events. */
class SavedEventsViewModel(val eventRepository: EventRepository) : ViewModel() {
    private val mutableEvents = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> = mutableEvents

    init {
        // Only a Success result with non-null data sets the list. Any other result leaves events
        // without a value, so observers receive nothing.
        viewModelScope.launch {
            (eventRepository.getEvents() as? ApiResult.Success)?.data?.let { events -> mutableEvents.value = events.filter { it.isFavorite } }
        }
    }
}
