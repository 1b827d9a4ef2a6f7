/*
 * Holds the coroutine bodies the tracking view model runs: a collector that forwards race changes,
 * a gate that may start a session-expiry loop, a loop that fires a race-time refresh every second,
 * and a loop that fetches live passings every minute. The rest are one-shot refreshes of weather,
 * preferences, profile and races. Each class wraps the view model and reads or writes its fields
 * directly, so sessionJob, sessionExpired and startTime are shared with it.
 */
package app.tracking

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.data.repository.RaceRepository
import app.logging.Logger as AppLogger
import network.ApiResults.handle as handleResult
import network.ApiResults.safeCall as safeApiCall
import app.prefs.PreferenceStore
import app.session.SessionInfo
import com.google.android.gms.internal.measurement.c2_2
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile

/**
 * Coroutine tasks run by TrackingViewModel for polling and refreshing live data.
 */

internal class TrackingViewModel_startPolling_1h(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        // Suspends for as long as the collection runs, calling onRaceChanged for every emitted
        // race value.
        viewModel.race.asFlow().collect { race ->
            viewModel.onRaceChanged(race)
        }
    }
}

internal class TrackingViewModel_startRaceStatusPolling_1h(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        // Returns without doing anything until the current time is after the stored remind-later
        // time.
        if (!ZonedDateTime.now().isAfter(PreferenceStore.getNewsletterRemindLaterTime())) return

        val profile: Profile? = viewModel.profileRepository.getProfile()

        if (profile != null && !profile.suppressPrompt) {
            val settings: EventSettings? = profile.eventSettings
            if (settings != null && !settings.hidePrompt) {
                // Any previous session job is cancelled first, so at most one expiry loop started
                // here runs at a time.
                viewModel.sessionJob?.cancel()
                viewModel.sessionJob = null
                viewModel.sessionJob = viewModel.scope.launch {
                    TrackingViewModel_startRaceStatusPolling_1i(viewModel).run()
                }
            }
        }
    }
}

/**
 * Marks the session as expired once 15 seconds have passed since its start, checking every second.
 */
internal class TrackingViewModel_startRaceStatusPolling_1i(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        while (true) {
            // Elapsed milliseconds since startTime. For example, a startTime 10 000 ms ago gives
            // 10 000, which is below the 15 000 limit, so the loop sleeps again.
            val elapsed = Date().time - viewModel.startTime
            if (elapsed >= TimeUnit.SECONDS.toMillis(15L)) {
                viewModel.sessionExpired.value = true
                // When this loop was launched as sessionJob, cancelling it makes the following
                // delay throw, which ends the loop.
                viewModel.sessionJob?.cancel()
                viewModel.sessionJob = null
            }
            delay(1000L)
        }
    }
}

internal class TrackingViewModel_startSpringDeficitCheck_1h(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        while (true) {
            // Each refresh runs in its own coroutine, so the one-second cadence does not wait for
            // the previous refresh to finish.
            viewModel.viewModelScope.launch {
                viewModel.refreshRaceTimes()
            }
            delay(1000L)
        }
    }
}

internal class TrackingViewModel_startSpringDeficitCheck_1i(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        while (true) {
            AppLogger.log("POLLING: FETCHING")
            val repository = viewModel.livePassingRepository
            handleResult(safeApiCall { repository.fetchLivePassings() })
            // Each fetch result goes through handleResult before the loop waits 60 000 ms for the
            // next fetch.
            delay(60000L)
        }
    }
}

internal class TrackingViewModel_startSpringDeficitCheck_1j(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        // Without a current event, both coordinates fall back to 0.0.
        val currentWeather = viewModel.weatherRepository.refreshCurrentWeather(
            SessionInfo.event.value?.latitude ?: 0.0,
            SessionInfo.event.value?.longitude ?: 0.0,
            60,
        )
        // A null result leaves locationChangeLiveData unchanged.
        if (currentWeather != null) {
            AppLogger.log("Current weather retrieved: $currentWeather")
            val _weatherLiveData = viewModel.locationChangeLiveData
            _weatherLiveData.value = currentWeather
        }
    }
}

internal class TrackingViewModel_startSpringDeficitCheck_1k(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        handleResult(viewModel.preferenceManager.refresh())
    }
}

internal class TrackingViewModel_startSpringDeficitCheck_1l(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        if (
            c2_2.t()
        ) {
            // The profile sync and its handleResult call happen only when the condition above
            // holds.
            handleResult(viewModel.profileRepository.syncProfile())
        }
    }
}

internal class TrackingViewModel_startSpringDeficitCheck_1m(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run() {
        handleResult(RaceRepository.refreshRaces(viewModel.raceRepository))
    }
}
