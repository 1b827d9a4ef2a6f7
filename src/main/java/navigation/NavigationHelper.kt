package navigation

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class NavigationHelper(
    val raceRepository: RaceRepository,
    val tracker: ScreenTracker,
) : ViewModel()
