package setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import livedata.LiveEvent
import network.ApiResult

/** The notification step: the phone's channel states, shown and sent as the profile's event settings. */
class ProfileSetupNotificationsViewModel(val profileRepository: ProfileRepository) : ViewModel() {
    /** The channels' states by id ("general", "live_tracking"), read on each resume. */
    val channelStates = MutableLiveData<Map<String, Boolean>>()

    /** General and live-tracking updates on. */
    val notificationSettings: LiveData<Pair<Boolean, Boolean>> =
        channelStates.map { (it["general"] ?: false) to (it["live_tracking"] ?: false) }

    val saved = LiveEvent<Unit>()

    /** The step may be left for later (its button then reads so). */
    var isSkippable = false

    fun saveNotificationSettings() {
        val (general, liveTracking) = notificationSettings.value ?: return
        viewModelScope.launch {
            val settings = mapOf("general_updates" to general, "live_tracking_updates" to liveTracking)
            if (profileRepository.updateProfile(mapOf("event_settings" to settings)) is ApiResult.Success) saved.value = Unit
        }
    }
}
