package ranking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import app.data.repository.RankingRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class RankingViewModel(
    val savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    val tracker: ScreenTracker,
) : ViewModel()
