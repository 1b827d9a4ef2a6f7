/*
 * Supplies the steps the tracking view model uses to load a race. They reset per-race state and
 * return the race, expose its preferences, participants and stored live passings, decide when to
 * show an empty state, attach each participant's next timing loop, and build the pager items. Each
 * step is a callable class holding the view model, so it can read the current race and write
 * shared LiveData such as racePassings and isParticipantDataReady.
 */
package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.data.local.LivePassingLoader
import app.data.state.LoadingState
import app.data.state.ResourceState
import app.live.LiveLocations
import app.logging.Logger as AppLogger
import app.passing.PassingSummary
import tuple.Quadruple
import app.util.delayedLiveData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.global.Feature

/**
 * Transformations used by TrackingViewModel to load and combine race data.
 */

internal class TrackingViewModel_loadRace_1i(
    private val viewModel: TrackingViewModel,
) {
    operator fun invoke(raceId: Long): LiveData<Race?> {
        // Selection is cleared and racePassings and cache are emptied synchronously, so nothing
        // from the previous race survives while fetchRace runs in its own coroutine.
        viewModel.clearSelection(null)
        viewModel.viewModelScope.launch {
            viewModel.fetchRace(raceId)
        }
        viewModel.racePassings.value = emptyList()
        viewModel.cache.clear()
        Feature.ELEVATION.applyIfEnabled {
            viewModel.loadElevation(raceId)
        }
        // Returns the repository's LiveData for the race without waiting for the fetch.
        return viewModel.raceRepository.getRace(raceId)
    }
}

internal class TrackingViewModel_loadRace_1k(
    private val viewModel: TrackingViewModel,
) {
    operator fun invoke(raceId: Long) = viewModel.preferenceManager.getForRace(raceId)
}

internal class TrackingViewModel_loadRace_2h(
    private val viewModel: TrackingViewModel,
) {
    /**
     * The identity map yields a derived LiveData carrying the same participant lists.
     */
    operator fun invoke(raceId: Long) =
        viewModel.raceRepository.getParticipants(raceId).map { it }
}

/**
 * Emits true after a short delay when there are no participants, nothing is loading and the race is not finished.
 */
internal class TrackingViewModel_loadRace_3(
    private val viewModel: TrackingViewModel,
) {
    operator fun invoke(action: Triple<List<Participant>?, ResourceState?, Boolean?>): LiveData<Boolean> {
        val (passings, raceStatus, atEndOfRace) = action

        // For example, an empty participant list, a non-loading status and atEndOfRace false give
        // a LiveData that turns true after 250 ms. A null list or a null atEndOfRace gives false
        // at once.
        return if (passings != null && passings.isEmpty() && raceStatus !is LoadingState && atEndOfRace == false) {
            delayedLiveData(MutableLiveData(true), viewModel.viewModelScope, 250L)
        } else {
            MutableLiveData(false)
        }
    }
}

/**
 * Observes the stored live passings of a race.
 */
internal class TrackingViewModel_loadRace_4(
    private val viewModel: TrackingViewModel,
) {
    operator fun invoke(raceId: Long): LiveData<List<LivePassing>> {
        val dao = viewModel.livePassingRepository.dao
        // The statement has one placeholder, bound to raceId at 1-based index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM live_passing WHERE race_id = ?", 1)
        query.bindLong(1, raceId)
        // Room recomputes the list through the loader whenever the live_passing table is
        // invalidated; false means the query does not run in a transaction.
        return dao.database.invalidationTracker.createLiveData(
            arrayOf("live_passing"),
            false,
            java.util.concurrent.Callable<List<LivePassing>?>(LivePassingLoader(dao, u4.r_2(query))::call),
        )
    }
}

/**
 * Pairs each participant with the timing loop that follows its latest passing.
 */
internal class TrackingViewModel_loadRace_5f(
    private val viewModel: TrackingViewModel,
) {
    operator fun invoke(input: Pair<List<Participant>?, LivePassingsState?>): List<ParticipantPassingInfo> {
        val (participants, passingsState) = input
        val safeParticipants = participants ?: emptyList()
        val passings = passingsState?.passings ?: emptyList()

        // findLast takes the last matching passing in list order and uses it as the participant's
        // latest.
        return safeParticipants.map(
            transform = { participant ->
                val lastPassing = passings.findLast(
                    predicate = { passing ->
                        passing.participant?.id == participant.id
                    },
                )

                val nextCheckpoint: TimingLoop? = if (lastPassing != null) {
                    val race: Race? = viewModel.race.value as Race?
                    val timingLoops = race?.timelines ?: emptyList()
                    PassingSummary(lastPassing)
                    if (timingLoops.isNotEmpty()) {
                        val checkpointIndex = timingLoops.indexOfFirst(
                            predicate = { loop ->
                                loop.id == lastPassing.timingLoop?.id
                            },
                        )
                        // indexOfFirst returns -1 when the loop is unknown, so the first loop is
                        // picked, and the last loop stays at itself. With three loops, index 0
                        // gives 1, index 2 gives 2, and -1 gives 0.
                        val nextIndex = kotlin.math.min(checkpointIndex + 1, timingLoops.lastIndex)
                        timingLoops[nextIndex]
                    } else {
                        null
                    }
                } else {
                    null
                }

                ParticipantPassingInfo(
                    participant,
                    null,
                    nextCheckpoint?.isWaiting ?: false,
                    nextCheckpoint?.distanceFromStart ?: 0.0,
                )
            },
        )
    }
}

/**
 * Builds the pager items and updates whether live locations are available.
 */
internal class TrackingViewModel_loadRace_5g(
    private val viewModel: TrackingViewModel,
) {
    operator fun invoke(input: Quadruple<List<ParticipantPassingInfo>?, Boolean?, LiveLocations?, List<TimingLoop>?>): List<PassingItem> {
        val (mappedParticipants, hasActivePassing, liveLocations, participantPosition) = input

        val result = ArrayList<PassingItem>()
        if (mappedParticipants != null) {
            // Sorted ascending by the next loop's distance, so participants without passings (0.0)
            // come first. The sort is stable, which keeps input order for ties.
            val sorted = mappedParticipants.sortedWith(compareBy { it.timelineDistanceFromStart })

            for (element in sorted) {
                result.add(PassingItem.Participant(element))
            }
        }

        AppLogger.log("participantPosition = $participantPosition")
        // The passings page is appended last, and only when hasActivePassing is true and
        // liveLocations has passings.
        if (hasActivePassing == true && liveLocations != null) {
            val passings = liveLocations.passings
            if (passings != null && passings.isNotEmpty()) {
                result.add(PassingItem.Passings(passings, participantPosition ?: emptyList()))
            }
        }

        val participantDataReady = viewModel.isParticipantDataReady
        // Set from liveLocations alone, independent of hasActivePassing, each time the items are
        // rebuilt.
        participantDataReady.value = !liveLocations?.passings.isNullOrEmpty()

        return result
    }
}
