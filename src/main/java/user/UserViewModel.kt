package user

import androidx.lifecycle.LiveData
import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import app.session.SessionInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

/** The signed-in user, shared by the activity's screens. */
class UserViewModel(val repository: ProfileRepository = ProfileRepository()) : ViewModel() {
    val profile: LiveData<Profile?> = repository.profile

    /** The event the profile is shown for. */
    val event: LiveData<Event?> = SessionInfo.event

    /** The profile screen's items: the event's QR code (profile.QrCodeItem, J_2 kind 6) ahead of the others. */
    val profileItems = N_2<List<Any?>>(emptyList())

    /** The private-account dialog confirmed: the account goes private. */
    suspend fun onDialogConfirmed() {
        repository.updateProfile(mapOf("is_private" to true))
    }

    /** Fetches the profile again; a failure keeps the one shown. */
    fun refresh() {
        viewModelScope.launch { repository.refresh() }
    }
}
