package profilesetup

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import livedata.LiveEvent
import network.ApiResult
import nu.veldezo.event_core.data.model.Profile

/** The photo step: the image cropped is sent as the profile's photo. */
class ProfileSetupImageViewModel(val profileRepository: ProfileRepository) : ViewModel() {
    val profile: LiveData<Profile?> = profileRepository.profile

    /** The profile's photo (its address), null without one. */
    val image: LiveData<String?> = profile.map { it?.imageUrl }

    /** The image cropped, shown before it is sent. */
    val selectedImage = MutableLiveData<Uri?>()

    /** The image to send; the step reads its bytes and hands them to [upload]. */
    val uploadRequest = MutableLiveData<Uri?>()

    val loading = MutableLiveData(false)
    val uploadError = LiveEvent<Unit>()
    val imageRemoved = LiveEvent<Unit>()
    val done = LiveEvent<Unit>()

    /** The load bracket of J_2 kind 13 (the picked image read and sent). */
    fun startLoading() { loading.value = true }

    fun stopLoading() { loading.value = false }

    fun upload(image: ByteArray) {
        loading.value = true
        viewModelScope.launch {
            if (profileRepository.uploadPhoto(image) is ApiResult.Success) done.value = Unit else uploadError.value = Unit
            loading.value = false
        }
    }
}
