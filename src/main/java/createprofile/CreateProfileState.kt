package createprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.SettingsRepository
import network.ApiResult
import nu.veldezo.event_core.data.model.ProfileRole

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The onboarding create-profile screen's state. */
class CreateProfileState(
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    val name = MutableLiveData("")
    val role = MutableLiveData<ProfileRole?>(null)

    /** Sends the name and role; [onSaved] runs once the API has taken them. */
    suspend fun saveProfile(onSaved: () -> Unit) {
        val result = settingsRepository.createProfile(name.value.orEmpty().trim(), role.value)
        if (result is ApiResult.Success) onSaved()
    }
}
