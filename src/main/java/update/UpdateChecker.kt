package update

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class UpdateChecker(
    val profileRepository: ProfileRepository,
    val tracker: ScreenTracker,
) : ViewModel()
