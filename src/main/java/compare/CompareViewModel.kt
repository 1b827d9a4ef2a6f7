package compare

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
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.LineGraphOptions

/**
 * The compare screen: a participant and the one compared with, loaded only for an account with Tracx+
 * ([subscribed] false sends the screen to the offer).
 */
class CompareViewModel(
    savedStateHandle: SavedStateHandle,
    private val tracxPlus: TracxPlusViewModel,
    private val api: TracxPlusApi,
) : ViewModel() {
    private val args = CompareFragmentArgs(savedStateHandle.get<Long>("participantId")!!, savedStateHandle.get<Long>("otherId") ?: 0L)

    private val mutableSubscribed = MutableLiveData<Boolean>()
    val subscribed: LiveData<Boolean> = mutableSubscribed
    val participant = MutableLiveData<Participant?>()
    val other = MutableLiveData<Participant?>()
    val pace = MutableLiveData(LineGraphOptions.Pace)

    init {
        viewModelScope.launch {
            val paid = tracxPlus.isSubscribed()
            mutableSubscribed.value = paid
            if (!paid) return@launch
            participant.value = load(args.participantId)
            other.value = if (args.otherId != 0L) load(args.otherId) else null
        }
    }

    private suspend fun load(participantId: Long): Participant? =
        ApiCalls.dataOrNull(ApiCalls.safeApiCall { api.getParticipant(SessionInfo.getEventId(), participantId) }) as Participant?
}
