/*
 * Keeps the weather alerts for the screen in a state that starts empty and is exposed read-only
 * through alerts. Construction requires a non-null "date" argument and throws
 * IllegalArgumentException otherwise. It then launches loadWeatherAlerts, which fetches alerts for
 * the session event's coordinates from the repository and writes them into the state.
 */
package ui.weather

import androidx.lifecycle.b0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.j0_2
import collections.EmptyState
import coroutines.launch
import flow.FlowUtils
import flow.MutableLiveData
import flow.ObservableState
import nu.veldezo.event_core.data.model.Event
import app.data.repository.WeatherRepository
import session.SessionInfo

/**
 * ViewModel for the weather alerts.
 */
class WeatherAlertsViewModel(
    savedStateHandle: b0_2,
    private val weatherRepository: WeatherRepository
) : j0_2() {

    /** Current weather alerts. */
    private val alertsStateFlow: ObservableState = FlowUtils.mutableState(
        WeatherAlertUiState(
            weatherAlerts = EmptyState.instance
        )
    )

    /** Read-only wrapper around the weather alerts state. */
    val alerts: MutableLiveData = MutableLiveData(alertsStateFlow)

    init {
        if (!savedStateHandle.contains("date")) {
            throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
        }
        val date: String? = savedStateHandle.get("date")
        // A key that is present but holds null fails with its own message, separate from a missing
        // key.
        if (date == null) {
            throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
        }
        // Loading begins as soon as the view model is built, so observers first see the empty list
        // and then the fetched one.
        e0_2.l(this).launch { loadWeatherAlerts() }
    }

    /**
     * Loads the weather alerts for the current event's location (0.0 when unknown) into the state.
     */
    suspend fun loadWeatherAlerts() {
        val liveEvent = SessionInfo.event
        val latitude = (liveEvent.value as Event?)?.latitude ?: 0.0
        val longitude = (liveEvent.value as Event?)?.longitude ?: 0.0
        val weatherAlerts = weatherRepository.loadWeatherAlerts(latitude, longitude)
        val stateFlow = alertsStateFlow
        // Compare-and-set retry loop: it rereads the current state and copies it with only
        // weatherAlerts replaced. If another writer changed the state between the read and the
        // write, compareAndSet fails and the loop retries with the fresh value, so no other field
        // is overwritten.
        while (true) {
            val value = stateFlow.value
            val updated = (value as WeatherAlertUiState).copy(weatherAlerts = weatherAlerts)
            if (stateFlow.compareAndSet(value, updated)) {
                break
            }
        }
    }
}
