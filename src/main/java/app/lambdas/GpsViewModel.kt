package app.lambdas

import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import app.data.repository.SettingsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class GpsViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel()
