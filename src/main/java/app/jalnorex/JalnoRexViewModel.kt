/*
 * Reads the required raceId argument and exposes the expanded-group list as state. It publishes
 * uiState by combining that list with the race's mapped poi cache through SelectionCombiner. A
 * load job for the race starts in viewModelScope unless raceId is -1.
 */
package app.jalnorex

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.RaceRepository
import app.event.participant.SelectionCombiner
import app.tasks.RaceLoadJob
import app.tasks2.MappedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import model.FlaggedItem
import viewmodel.BaseViewModel

class JalnoRexViewModel(
    handle: SavedStateHandle,
    val raceRepository: RaceRepository
) : BaseViewModel() {

    /**
     * Groups currently expanded; JalnoRexCallback adds or removes entries to toggle them.
     */
    val state: MutableStateFlow<List<PoiGroup>>

    val uiState: LiveData<List<FlaggedItem<*>>>

    init {
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        val raceId = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        state = MutableStateFlow(emptyList())
        val poiCache = raceRepository.observePoiCache(raceId).asFlow()
        // combine emits only after both flows have emitted, then again each time either one emits;
        // asLiveData runs it while uiState has active observers.
        uiState = combine(
            state,
            MappedFlow(poiCache, 6),
            SelectionCombiner(this, null, 8)
        ).asLiveData()
        if (raceId != -1L) {
            viewModelScope.launch(block = RaceLoadJob(this, raceId, null, 12))
        }
    }
}
