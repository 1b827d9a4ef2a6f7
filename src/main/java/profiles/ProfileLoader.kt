package profiles

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ProfileLoader(
    val profileRepository: ProfileRepository,
    val tracker: ScreenTracker,
) : ViewModel()
