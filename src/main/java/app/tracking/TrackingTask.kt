package app.tracking

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.data.repository.RaceRepository
import app.logging.Logger
import app.session.SessionInfo
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race

/**
 * The tracking view model's jobs: 0 fetches the points of interest of each race shown, 1 keeps the highlighted race
 * (the race with its cached points), 3 hands the view mode to the map controller, 5 refreshes the weather at the event (PollingTask's step, kept in locationChangeLiveData),
 * 6 syncs the signed-in user's profile, 7 refreshes the event's races, 8 starts polling the live passings (every 60 s).
 */
class TrackingTask(val viewModel: TrackingViewModel, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.race.asFlow().collect { race -> viewModel.onRaceChanged(race) }
            1 -> viewModel.race.asFlow().collect { race ->
                viewModel.highlightedRaceState.value = (race as Race?)?.let {
                    RaceWithHighlightPois(it, viewModel.raceRepository.getPoiCache(it.id)?.pois.orEmpty())
                }
            }
            3 -> viewModel.mapViewMode.collect { viewModel.mapVC.viewMode = it }
            5 -> TrackingViewModel_startSpringDeficitCheck_1j(viewModel).run()
            6 -> if (c2_2.t()) viewModel.profileRepository.refresh()
            7 -> RaceRepository.refreshRaces(viewModel.raceRepository)
            else -> {
                viewModel.pollingJob?.cancel(null)
                viewModel.isPollingActive = true
                viewModel.pollingJob = viewModel.viewModelScope.launch {
                    while (true) {
                        Logger.instance.log("POLLING: FETCHING")
                        viewModel.livePassingRepository.fetchLivePassings()
                        delay(60000L)
                    }
                }
            }
        }
    }
}
