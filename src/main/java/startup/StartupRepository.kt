package startup

import app.prefs.PreferenceStore
import circuitbreaker.CircuitBreakerState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiClient
import network.ApiResult
import network.ApiResults
import navigation.NavTarget
import nu.veldezo.event_core.data.model.StartupState
import retrofit2.HttpException

/** What the app opens on, from the API. */
class StartupRepository {
    /** The last start-up state fetched. */
    val state = MutableStateFlow<StartupState?>(null)
    /** Set while the last start-up call was answered with a server error (the circuit breaker's dialog stands). */
    val circuitBreaker = MutableStateFlow<CircuitBreakerState?>(null)
    /** Screens asked for, for the activity to open. */
    val targets = MutableSharedFlow<NavTarget>(extraBufferCapacity = 1)

    /** The state for [eventId] (none: the event list); when the API can't be reached, the event list. */
    suspend fun getStartupState(eventId: Long? = null): StartupState {
        val result = ApiResults.safeCall { ApiClient.startupApi.getStartupState(eventId) }
        ApiResults.handle(result)
        val code = ((result as? ApiResult.Failure)?.error as? HttpException)?.code()
        circuitBreaker.value = code?.takeIf { it in 500..599 }?.let(::CircuitBreakerState)
        return ((result as? ApiResult.Success)?.data ?: StartupState.EventList()).also { state.value = it }
    }

    /** Fetches the state for the selected event again. */
    suspend fun refresh() {
        getStartupState(PreferenceStore.getSelectedEventId())
    }

    suspend fun refreshAll() = refresh()

    suspend fun open(target: NavTarget) = targets.emit(target)
}
