package startup

import app.prefs.PreferenceStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiClient
import network.ApiResult
import network.ApiResults
import navigation.NavTarget
import nu.veldezo.event_core.data.model.StartupState

/** What the app opens on, from the API. */
class StartupRepository {
    /** The last start-up state fetched. */
    val state = MutableStateFlow<StartupState?>(null)
    /** Screens asked for, for the activity to open. */
    val targets = MutableSharedFlow<NavTarget>(extraBufferCapacity = 1)

    /** The state for [eventId] (none: the event list); when the API can't be reached, the event list. */
    suspend fun getStartupState(eventId: Long? = null): StartupState {
        val result = ApiResults.safeCall { ApiClient.startupApi.getStartupState(eventId) }
        ApiResults.handle(result)
        return ((result as? ApiResult.Success)?.data ?: StartupState.EventList()).also { state.value = it }
    }

    /** Fetches the state for the selected event again. */
    suspend fun refresh() {
        getStartupState(PreferenceStore.getSelectedEventId())
    }

    suspend fun refreshAll() = refresh()

    suspend fun open(target: NavTarget) = targets.emit(target)
}
