package user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile

/** The signed-in user, shared by the activity's screens. */
class UserViewModel(val repository: ProfileRepository = ProfileRepository()) : ViewModel() {
    val profile: LiveData<Profile?> = repository.profile

    /** Fetches the profile again; a failure keeps the one shown. */
    fun refresh() {
        viewModelScope.launch { repository.refresh() }
    }
}
