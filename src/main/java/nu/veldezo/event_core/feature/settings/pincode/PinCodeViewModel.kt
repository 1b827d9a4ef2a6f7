package nu.veldezo.event_core.feature.settings.pincode

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import livedata.LiveEvent
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Profile
import repository.ParticipantsRepository

/**
 * The profile's pin code being entered; a full code is saved on the profile, or, on the follow screen
 * ([participantId] set), follows that participant with it.
 */
class PinCodeViewModel : ViewModel() {
    private val codeMutable = MutableLiveData("")
    val code: LiveData<String> = codeMutable
    val error = LiveEvent<Unit>()
    val success = LiveEvent<Unit>()
    val events = LiveEvent<String?>()
    private val loadingMutable = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingMutable
    private var profile: Profile? = null
    var participantId: Long? = null
    /** The follow screen's repository (the graph's participants repository). */
    var participantsRepository: ParticipantsRepository? = null

    fun setProfile(profile: Profile?) {
        this.profile = profile
    }

    /** The key's label is the digit. */
    fun digitPressed(view: TextView) = addDigit(view.text.toString().toInt())

    fun addDigit(digit: Int) {
        val current = codeMutable.value.orEmpty()
        if (current.length >= LENGTH || loadingMutable.value) return
        codeMutable.value = current + digit
        if (current.length + 1 == LENGTH) save(current + digit)
    }

    fun deleteDigit() {
        codeMutable.value = codeMutable.value.orEmpty().dropLast(1)
    }

    fun clear() {
        codeMutable.value = ""
    }

    /** Leaving closes the screen as a saved code does. */
    fun back() {
        success.value = Unit
    }

    private fun save(pinCode: String) {
        participantId?.let { return follow(it, pinCode) }
        val profile = profile ?: return error.setValue(Unit)
        loadingMutable.value = true
        viewModelScope.launch {
            val result = ApiResults.safeCall { ApiClient.startupApi.putProfile(profile.copy(pinCode = pinCode)) }
            loadingMutable.value = false
            if (result is ApiResult.Success) {
                success.value = Unit
            } else {
                codeMutable.value = ""
                error.value = Unit
                events.value = (result as ApiResult.Failure).error.message
            }
        }
    }

    /** A refused code is cleared and shaken, as a failed save is. */
    private fun follow(participantId: Long, pinCode: String) {
        val repository = participantsRepository ?: return error.setValue(Unit)
        loadingMutable.value = true
        viewModelScope.launch {
            val result = repository.follow(participantId, pinCode)
            loadingMutable.value = false
            if (result is ApiResult.Success) {
                success.value = Unit
            } else {
                codeMutable.value = ""
                error.value = Unit
            }
        }
    }

    companion object {
        const val LENGTH = 4
    }
}
