package replay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.TracxPlusApi
import app.session.SessionInfo
import dranetro.TracxPlusViewModel
import kotlinx.coroutines.launch
import network.ApiCalls
import nu.veldezo.event_core.data.model.ReplayPassing

/** A participant's race replay (Tracx+): the passings, in the order the API gives them, held in [items]. */
class RaceReplayViewModel(
    savedStateHandle: SavedStateHandle,
    private val tracxPlus: TracxPlusViewModel,
    private val api: TracxPlusApi,
) : ViewModel() {
    private val userId: Long = RaceReplayFragmentArgs.fromBundle(android.os.Bundle().apply {
        savedStateHandle.get<Long>("userId")?.let { putLong("userId", it) }
    }).userId

    val items = mutableListOf<ReplayPassing>()

    private val mutableSubscribed = MutableLiveData<Boolean>()
    /** False for an account without Tracx+: nothing is loaded and the screen gives way to the offer. */
    val subscribed: LiveData<Boolean> = mutableSubscribed

    private val mutableLoaded = MutableLiveData<Boolean>()
    /** Raised each time [items] was refilled. */
    val loaded: LiveData<Boolean> = mutableLoaded

    init {
        viewModelScope.launch {
            val paid = tracxPlus.isSubscribed()
            mutableSubscribed.value = paid
            if (!paid) return@launch
            @Suppress("UNCHECKED_CAST")
            val passings = ApiCalls.dataOrNull(ApiCalls.safeApiCall { api.getReplay(SessionInfo.getEventId(), userId) }) as List<ReplayPassing>?
            items.clear()
            items.addAll(passings.orEmpty())
            mutableLoaded.value = true
        }
    }
}
