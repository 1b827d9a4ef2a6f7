package zh

import androidx.lifecycle.MutableLiveData
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository
import base.BaseViewModel

/** The newsletter popup: activating it turns the profile's newsletter on (SuspendTask kind 24), then the popup is dismissed. */
class NewsletterPopupViewModel(val profileRepository: ProfileRepository, val analytics: ScreenTracker) : BaseViewModel() {
    val dismissed = MutableLiveData(false)

    fun dismiss() {
        dismissed.value = true
    }
}
