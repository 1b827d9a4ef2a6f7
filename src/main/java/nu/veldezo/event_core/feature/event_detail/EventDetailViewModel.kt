package nu.veldezo.event_core.feature.event_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.EventRepository

/** The event the sheet shows (argument "eventId"), fetched from the API. */
class EventDetailViewModel(val savedStateHandle: SavedStateHandle, val eventRepository: EventRepository) : ViewModel() {
    val detailState = eventRepository.loadEvent(savedStateHandle.get<Long>("eventId") ?: -1L)
}
