package nu.veldezo.sportid.image

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthService
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The account's picture: a new image is sent, none removes it; the user the server gives back is kept. The request
 * is app.auth.RequestContinuation's case 1 (out of the build, see not-built.txt): call it here once it is in.
 */
class ImageViewModel(application: Application, private val authService: AuthService) : AndroidViewModel(application) {
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<Int?>()
    val savedEvent = MutableLiveData<Unit>()

    fun save(image: ByteArray?) {
        loading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            val response = runCatching {
                if (image == null) authService.api.updateUserEnveloped(mapOf("avatar_base64" to ""))
                else authService.api.updateAvatar(image.toRequestBody("image/*".toMediaType()))
            }.getOrNull()
            response?.body()?.let { authService.saveUser(it) }
            loading.value = false
            if (response?.isSuccessful == true) savedEvent.value = Unit else errorMessage.value = R.string.error_generic
        }
    }
}
