package app.lambdas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import app.data.repository.SettingsRepository
import callbacks.CallbackDispatcher
import livedata.LiveEvent

/**
 * A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. Shared by the profile setup steps
 * (also named profilesetup.ProfileSetupViewModel): the pager's page, next and finish, and the location state.
 */
class GpsViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    enum class Event { REQUEST_LOCATION_PERMISSION }

    /** One-off requests to the setup screens (the GPS step launches the permission request). */
    val permissionRequests = LiveEvent<Event>()

    /** The setup page shown. */
    val currentPage = MutableLiveData(0)

    /** Whether the page shown is the last one: next then finishes the setup. */
    val isLastPage = MutableLiveData(false)

    /** Move on to the next page. */
    val nextEvent = LiveEvent<Unit>()

    /** The setup is done. */
    val finishEvent = LiveEvent<Unit>()

    /** Location services on, and the location permission given (null until the GPS step has looked). */
    val locationEnabled = MutableLiveData<Boolean?>(null)
    val permissionGranted = MutableLiveData<Boolean?>(null)

    /** The GPS step may turn location sharing off (its button then reads so once location is on and allowed). */
    var canDisable = false

    /** What the GPS step shows for the two flags above (CallbackDispatcher kind 24), again on each change of either. */
    val events: LiveData<LocationState> = MediatorLiveData<LocationState>().apply {
        val update: (Any?) -> Unit = { value = CallbackDispatcher(24, this@GpsViewModel)(locationEnabled.value to permissionGranted.value) as LocationState }
        addSource(locationEnabled, update)
        addSource(permissionGranted, update)
    }

    /** Asks the setup screens for the location permission. */
    fun requestLocationPermission() {
        permissionRequests.value = Event.REQUEST_LOCATION_PERMISSION
    }

    fun setCurrentPage(page: Int) {
        currentPage.value = page
    }

    fun setLastPage(lastPage: Boolean) {
        isLastPage.value = lastPage
    }

    /** Next from a setup step: the end of the setup on the last page, else the following page. */
    fun onNextClicked(isLastPage: Boolean) {
        if (isLastPage) finishEvent.value = Unit else nextEvent.value = Unit
    }

    /** The GPS step done: from the settings that ends it, in the setup it moves on as next does. */
    fun finishSetup(fromSettings: Boolean) {
        if (fromSettings) finishEvent.value = Unit else next()
    }

    /** Next: the following page, or the end of the setup on the last one. */
    fun next() {
        if (isLastPage.value == true) finishEvent.value = Unit else nextEvent.value = Unit
    }
}
