package racesync

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.RaceRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class RaceSyncHandler(
    val savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : ViewModel()
