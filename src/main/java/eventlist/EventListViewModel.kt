package eventlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nu.veldezo.event_core.data.model.Event
import repository.EventRepository

/** An event list's state: the [event] picked by id, loaded by loading.LoadBlock kind 1 (LambdaDispatcher kind 9). */
class EventListViewModel(val repository: EventRepository) : ViewModel() {
    val event = MutableLiveData<Event?>()
}
