package setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.J_2
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import common.SuccessCallback
import kotlinx.coroutines.launch

/** The privacy step's view model: J_2 kind 14 makes the profile public (its screen reads nothing from it yet). */
class ProfileSetupPrivacyViewModel(val profileRepository: ProfileRepository) : ViewModel() {
    /** Saves the profile's visibility (public) through J_2 kind 14; [onUpdated] once saved. */
    fun updateVisibility(onUpdated: SuccessCallback) {
        viewModelScope.launch(block = J_2(this, onUpdated, null, 14))
    }

    val loading = MutableLiveData(false)

    fun startLoading() { loading.value = true }

    fun stopLoading() { loading.value = false }
}
