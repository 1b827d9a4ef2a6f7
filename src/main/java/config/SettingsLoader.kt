package config

import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class SettingsLoader(
    val profileRepository: ProfileRepository,
) : ViewModel()
