package setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import app.prefs.PreferenceStore
import kotlinx.coroutines.launch
import livedata.LiveEvent
import network.ApiResult
import nu.veldezo.event_core.data.model.ProfileRole

/** The role step: the role chosen is kept as the event's role and sent as the profile's event settings. */
class ProfileSetupRoleViewModel(val profileRepository: ProfileRepository) : ViewModel() {
    val selectedRole = MutableLiveData<ProfileRole?>(PreferenceStore.getSelectedRole())
    val roleSaved = LiveEvent<Unit>()

    fun saveRole() {
        val role = selectedRole.value ?: return
        PreferenceStore.setSelectedRole(role)
        viewModelScope.launch {
            // The body is {"event_settings": {"role": role}}, as the app's other role updates send it.
            if (profileRepository.updateProfile(mapOf("event_settings" to mapOf("role" to role.name))) is ApiResult.Success) {
                roleSaved.value = Unit
            }
        }
    }
}
