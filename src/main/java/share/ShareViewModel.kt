package share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import selfie.SelfieSource

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ShareViewModel(
    val savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val tracker: SelfieSource,
) : ViewModel()
