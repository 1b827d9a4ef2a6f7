package nu.veldezo.sportid.image

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthService
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R
import app.auth.RequestContinuation
import retrofit2.Response

/**
 * The account's picture: a new image is sent, none removes it; the user the server gives back is kept (the request
 * is app.auth.RequestContinuation's case 1).
 */
class ImageViewModel(application: Application, private val authService: AuthService) : AndroidViewModel(application) {
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<Int?>()
    val savedEvent = MutableLiveData<Unit>()

    fun save(image: ByteArray?) {
        loading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            val response = runCatching { RequestContinuation(image, authService).invoke() as Response<*> }.getOrNull()
            loading.value = false
            if (response?.isSuccessful == true) savedEvent.value = Unit else errorMessage.value = R.string.error_generic
        }
    }
}
