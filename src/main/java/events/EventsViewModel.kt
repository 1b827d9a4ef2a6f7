package events

import androidx.lifecycle.MutableLiveData
import app.data.repository.ProfileRepository
import base.BaseViewModel

/**
 * The account's profile, fetched again on request (app.tracking.TrackingActionHandler kind 22 launches J_2 kind 21):
 * [showSaved] is true for two seconds once the fetch has gone through.
 */
class EventsViewModel(val profileRepository: ProfileRepository) : BaseViewModel() {
    val showSaved = MutableLiveData(false)

    fun startLoading() = beforeRefresh()

    fun stopLoading() = afterRefresh()
}
