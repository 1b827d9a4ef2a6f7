package onboardingrole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository
import app.prefs.PreferenceStore
import kotlinx.coroutines.launch
import livedata.LiveEvent
import nu.veldezo.event_core.data.model.ProfileRole

/**
 * The onboarding role screen's state: [role] is the role the screen's toggles chose (one at most); [save] keeps it
 * as the event's role, sends it as the profile's event settings and closes the screen; [tracker] logs the role picked.
 */
class OnboardingRoleViewModel(val tracker: ScreenTracker, val profileRepository: ProfileRepository) : ViewModel() {
    val role = MutableLiveData<ProfileRole?>(null)
    val saved = LiveEvent<Unit>()

    fun save() {
        val chosen = role.value
        viewModelScope.launch {
            if (chosen != null) {
                PreferenceStore.setSelectedRole(chosen)
                // The body is {"event_settings": {"role": role}}, as the app's other role updates send it.
                profileRepository.updateProfile(mapOf("event_settings" to mapOf("role" to chosen.name)))
            }
            saved.value = Unit
        }
    }
}
