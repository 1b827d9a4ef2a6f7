package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import entity.GpsLiveTrackingSession
import events.ActionChannel
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import recap.PurchaseUpdater
import recap.RaceRecapState
import repository.GpsLiveTrackingRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The user's own participant and GPS session. */
class ParticipantViewModel(
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val recapState1: RaceRecapState,
    val recapState2: RaceRecapState,
    val recapState0: RaceRecapState,
    val purchaseUpdater1: PurchaseUpdater,
    val purchaseUpdater0: PurchaseUpdater,
    val tracker: ScreenTracker,
) : ViewModel() {
    /** The repositories under the names their callers use. */
    val participantRepository get() = participantsRepository
    val gpsSessionRepository get() = gpsLiveTrackingRepository
    val trackingRepository get() = gpsLiveTrackingRepository

    /** Fired when a started participant's GPS session does not run (the screen asks to turn it on). */
    val showGpsDisabledPopup = ActionChannel()

    /** The job bringing the GPS session in line with the participant's state. */
    var trackingJob: Job? = null

    /** Whether a sync of the participant's tracking runs. */
    val isSyncing = MutableLiveData(false)

    /** The user's own GPS session (null when none runs). */
    val locationState: LiveData<GpsLiveTrackingSession?> = gpsLiveTrackingRepository.trackingLiveData().map { it as GpsLiveTrackingSession? }

    /** The participant of the user's own GPS session (null when none runs). */
    val selectedParticipant: LiveData<Participant?> = locationState.map { it?.participant }

    /** The participant the map is asked to show (the fragment focuses it; null: the map's selection reset). */
    val shownParticipant = MutableLiveData<Participant?>()

    suspend fun showParticipant(participant: Participant) {
        shownParticipant.value = participant
    }

    suspend fun resetMapStateChecked() {
        shownParticipant.value = null
    }

    /** Pauses the own GPS session held; [onPaused] then (the map's location updates stop). */
    suspend fun loadPaletteSelection(onPaused: () -> Unit) {
        gpsLiveTrackingRepository.pauseTracking()
        onPaused()
    }

    /**
     * Starts the own GPS session held again; with none held, the user's participant in the event (TrackingGpsStateMapper
     * 0, else fetched) starts one in its race (mapper 1) from its first timing loop (TrackingGpsSyncCoroutine). [onStarted]
     * once it runs (the map's location updates start).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun launchPaletteStateUpdate(onStarted: () -> Unit) {
        val session = gpsLiveTrackingRepository.getActiveSession()
        if (session == null) {
            val eventId = app.session.SessionInfo.getEventId()
            val participant = TrackingGpsStateMapper(this, 0)(eventId) as Participant?
                ?: (participantsRepository.fetchParticipant(eventId) as? network.ApiResult.Success)?.data ?: return
            val race = (TrackingGpsStateMapper(this, 1)(participant.raceId) as LiveData<Race?>).asFlow().first() ?: return
            TrackingGpsSyncCoroutine(this, participant, race, race.timelines.firstOrNull() ?: TimingLoop(0), onStarted)(viewModelScope)
            return
        }
        gpsLiveTrackingRepository.startTracking(session)
        onStarted()
    }

    /** Finishes the own GPS session (sent and forgotten); [onStopped] then. */
    fun turnGpsOff(onStopped: () -> Unit) {
        viewModelScope.launch {
            gpsLiveTrackingRepository.stopTracking()
            onStopped()
        }
    }

    fun onSyncStarted() = isSyncing.postValue(true)

    fun onSyncFinished() = isSyncing.postValue(false)

    /** Starts the participant's GPS session in [race] from [startTime] (kept and sent); [callback] once it runs. */
    suspend fun startTracking(
        participant: Participant,
        race: Race,
        loop: TimingLoop,
        startTime: ZonedDateTime?,
        type: GpsTrackingService.Type,
        callback: () -> Unit,
    ) {
        val lastPassing = LastGpsPassing(startTime?.toInstant()?.toEpochMilli())
        gpsLiveTrackingRepository.startTracking(GpsLiveTrackingSession(participant.id, participant, race, lastPassing, type, GpsSessionState.Started))
        callback()
    }
}
