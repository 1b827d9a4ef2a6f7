package ranking

import androidx.lifecycle.ViewModel
import app.data.repository.RaceRepository
import app.data.repository.RankingRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ReviewDialogFactory(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository,
) : ViewModel()
