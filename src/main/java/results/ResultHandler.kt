package results

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.RaceRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ResultHandler(
    val savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : ViewModel()
