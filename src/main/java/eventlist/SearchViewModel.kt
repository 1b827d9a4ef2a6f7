package eventlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.ApiResult
import nu.veldezo.event_core.data.model.Event
import repository.EventRepository

/** The events search: [results] of the last [search] (all events for a null query). */
class SearchViewModel(val repository: EventRepository) : ViewModel() {
    val results = MutableLiveData<List<Event>>()

    /** Searches [query]; with [append] the found events are added to the results shown, else they replace them. */
    fun search(query: String?, append: Boolean) {
        viewModelScope.launch {
            val result = if (query == null) repository.getEvents() else repository.searchEvents(query)
            if (result is ApiResult.Success) results.value = if (append) results.value.orEmpty() + result.data else result.data
        }
    }
}
