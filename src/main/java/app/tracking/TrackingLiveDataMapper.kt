package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.data.model.PoiCache
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.global.Feature
import tuple.Quadruple

/**
 * The tracking view model's LiveData steps: 0 the race of an id (also placing the map's participants on its route),
 * 1 the latest passing of each participant of the race, 2 the tracking data of them, 3 the race of an id, 4 the race
 * shown (once participants and their passings are known), 5 the camera's points, 6 the race's cached points of interest.
 * Step 0 also loads the race's elevation profile.
 */
class TrackingLiveDataMapper<R>(val viewModel: TrackingViewModel, val kind: Int) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = map(value) as R

    @Suppress("UNCHECKED_CAST")
    private fun map(value: Any?): Any? = when (kind) {
        0 -> viewModel.raceRepository.observeRace(value as Long).map { race ->
            viewModel.mapVC.race = race
            // the race's elevation profile, as RaceDataLoader's race step loads it (that step also clears the selection)
            Feature.ELEVATION.applyIfEnabled { viewModel.loadElevation(value, race?.route) }
            race
        }
        1 -> viewModel.livePassingRepository.latestForRace(value as Long)
        2 -> {
            val (participants, _, tracking) = value as Triple<List<LivePassing>?, Any?, Boolean?>
            val ids = participants.orEmpty().map { it.participantId.toInt() }
            val selected = viewModel.selectedParticipantIdLiveData.value
            if (tracking == true && selected != null) {
                viewModel.gpsPingRepository.getPings(selected).asLiveData().map { TrackingData(ids, it) }
            } else {
                MutableLiveData(TrackingData(ids, emptyList()))
            }
        }
        3 -> viewModel.raceRepository.observeRace(value as Long)
        4 -> {
            val (participants, passingState) = value as Pair<List<LivePassing>?, Pair<Race?, LivePassing?>?>
            if (participants == null) null else passingState?.first
        }
        5 -> {
            val (race, tracking, _, camera) = value as Quadruple<Race?, Boolean?, Any?, List<*>?>
            // While tracking, the camera takes in the whole route; else the points last set.
            if (tracking == true && race != null && race.routePoints.isNotEmpty()) race.routePoints else camera.orEmpty()
        }
        else -> viewModel.raceRepository.observePoiCache(value as Long).map { (it as PoiCache?)?.pois.orEmpty() }
    }
}
