package nu.veldezo.event_core.feature.race_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.RaceRepository
import kotlinx.coroutines.launch

/** The selected event's races, fetched again when the sheet opens. */
class RaceListViewModel(val raceRepository: RaceRepository) : ViewModel() {
    val races = raceRepository.observeRaces()

    init {
        viewModelScope.launch { RaceRepository.refreshRaces(raceRepository) }
    }
}
