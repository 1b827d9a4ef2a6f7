package app.lambdas

import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import app.data.repository.SettingsRepository
import livedata.LiveEvent

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. Shared by the profile setup steps. */
class GpsViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    enum class Event { REQUEST_LOCATION_PERMISSION }

    /** One-off requests to the setup screens. */
    val events = LiveEvent<Event>()

    /** Asks the setup screens for the location permission. */
    fun requestLocationPermission() {
        events.value = Event.REQUEST_LOCATION_PERMISSION
    }
}
