/*
 * Holds the event list screen's state: the selected preset, the stored filter and the loaded
 * events. Applying a preset only saves its filter through PageLoader kind 1. The repository's
 * filter observation then emits, and the mediator's source launches PageLoader kind 0, which
 * replaces the events and pagination. A preset therefore reaches the list by a round trip through
 * the filter repository.
 */
package app.event.lambdas

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import common.combine
import app.coroutines.AnalyticsTracker
import core.ObserverAdapter
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.EventFilterPresets
import nu.veldezo.shared.data.model.Pagination
import app.data.repository.ContentRepository
import app.data.repository.EventFilterRepository
import viewmodel.SportsViewModelBase

class EventListViewModel(
    val eventRepository: ContentRepository,
    val eventFilterRepository: EventFilterRepository,
    val filterSource: AnalyticsTracker?,
) : SportsViewModelBase() {

    /**
     * Set by each successful reload and null until the first one completes.
     */
    var pagination: Pagination? = null

    val selectedPreset: MutableLiveData<EventFilterPreset> = MutableLiveData()

    val filters = eventFilterRepository.observeEventFilter()

    val presetsWithFilter =
        combine(selectedPreset, MutableLiveData(EventFilterPreset.all()), filters).map(TransformLambda(1))

    // Reloads the event list whenever the stored filter changes.
    val mediator: MediatorLiveData<List<Event>> =
        MediatorLiveData<List<Event>>().apply {
            addSource(filters, ObserverAdapter(DispatchLambda(0, this@EventListViewModel), 26))
        }

    /**
     * The same object as mediator, so both names expose one list.
     */
    val visiblePresets: MediatorLiveData<List<Event>> = mediator

    init {
        // Runs after the properties above are built, so the saved default filter reaches an
        // observer that is already registered.
        applyPreset(EventFilterPresets.DEFAULT)
    }

    fun applyPreset(preset: EventFilterPreset) {
        selectedPreset.value = preset
        val filter = preset.filter
        viewModelScope.launch(block = PageLoader(this, filter, 1))
    }
}
