package preferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.SettingsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class SettingsViewModel(
    val savedStateHandle: SavedStateHandle,
    val settingsRepository: SettingsRepository,
) : ViewModel()
