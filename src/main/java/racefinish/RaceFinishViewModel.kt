/*
 * Fetches the user's participant in the current event once, when the view model is made, and
 * exposes it read-only. Failures go to the shared result handler.
 */
package racefinish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionInfo
import kotlinx.coroutines.launch
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Participant

/** The race finish dialog's: the user's participant in the current event, as the API gives it. */
class RaceFinishViewModel : ViewModel() {
    /**
     * Only this class writes the value; observers see it through the read-only participant below.
     */
    private val participantMutable = MutableLiveData<Participant?>()
    val participant: LiveData<Participant?> = participantMutable

    init {
        viewModelScope.launch {
            val result = ApiResults.safeCall { ApiClient.startupApi.getParticipant(SessionInfo.getEventId()) }
            // On failure no value is ever set, so observers of participant are not called.
            if (result is ApiResult.Success) participantMutable.value = result.data else ApiResults.handle(result)
        }
    }
}
