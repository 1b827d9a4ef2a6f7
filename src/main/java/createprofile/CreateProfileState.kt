package createprofile

import androidx.lifecycle.ViewModel
import app.data.repository.SettingsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class CreateProfileState(
    val settingsRepository: SettingsRepository,
) : ViewModel()
