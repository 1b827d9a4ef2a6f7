package setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository

/** The privacy step's view model: J_2 kind 14 makes the profile public (its screen reads nothing from it yet). */
class ProfileSetupPrivacyViewModel(val profileRepository: ProfileRepository) : ViewModel() {
    val loading = MutableLiveData(false)

    fun startLoading() { loading.value = true }

    fun stopLoading() { loading.value = false }
}
