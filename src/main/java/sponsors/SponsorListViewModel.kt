/*
 * Loads the current event's sponsor categories once, when the view model is created, and exposes
 * them read-only. A failed call leaves the list unset and passes the result to ApiResults.handle.
 */
package sponsors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionInfo
import kotlinx.coroutines.launch
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.SponsorCategory

/** The sponsor list sheet's: the current event's sponsors by category, from the API. */
class SponsorListViewModel : ViewModel() {
    /**
     * Only this class writes the list; observers get it as plain LiveData.
     */
    private val categoriesMutable = MutableLiveData<List<SponsorCategory>>()
    val categories: LiveData<List<SponsorCategory>> = categoriesMutable

    init {
        // The call runs in viewModelScope, so it is cancelled if the view model is cleared first,
        // and nothing here fetches the list again.
        viewModelScope.launch {
            val result = ApiResults.safeCall { ApiClient.sponsorApi.getSponsorCategories(SessionInfo.getEventId()) }
            if (result is ApiResult.Success) categoriesMutable.value = result.data else ApiResults.handle(result)
        }
    }
}
