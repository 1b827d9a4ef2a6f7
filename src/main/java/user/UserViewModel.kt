package user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import nu.veldezo.event_core.data.model.Profile

/** The signed-in user, shared by the activity's screens. */
class UserViewModel(repository: ProfileRepository = ProfileRepository()) : ViewModel() {
    val profile: LiveData<Profile?> = repository.profile
}
