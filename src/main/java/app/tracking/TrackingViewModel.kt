/*
 * Drives the live tracking map. It reads optional raceId and participantId arguments from the
 * SavedStateHandle, turning absence or -1 into null, and builds LiveData and StateFlow chains that
 * mostly hang off raceIdRequest, so one setRaceId call feeds the race, POI, passing, timer and
 * camera streams. focusParticipant, focusPoi and clearSelection write the selection and view-mode
 * state and steer the camera through mapVC. The init block assigns every stream before it launches
 * the TrackingTask coroutines and applies the initial race and participant, so those see a
 * complete graph. onCleared cancels pendingJob and pollingJob and clears mapVC and the marker
 * cache.
 */
package app.tracking

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.callbacks.ViewModelCallback
import app.camera.CameraUpdates
import app.combine.CombineTransform
import app.config.EventSettings
import app.coroutines.AnalyticsTracker
import app.data.repository.GpsPingRepository
import app.data.repository.LivePassingRepository
import app.data.repository.NetworkClient
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import app.data.repository.WeatherRepository
import app.events.EventEmitter
import app.flowops.FlowOperator
import app.livedata.LiveDataCombiner
import app.logging.Logger
import app.map.LoggerProvider
import app.observers.LiveDataObserver
import app.prefs.PreferenceStore
import app.transform.ParticipantFlowTransform
import app.ui.fragment.ElevationRepository
import app.util.CommonExtensions
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import ui.elevation.ElevationState

/**
 * In init, every TrackingLiveDataMapper, TrackingValueMapper(this), ParticipantFlowTransform and
 * TrackingTask receives this instance together with an integer tag.
 */
class TrackingViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    val profileRepository: ProfileRepository,
    private val participantsRepository: NetworkClient,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingRepository,
    val weatherRepository: WeatherRepository,
    val mapVC: LoggerProvider,
    private val elevationRepository: ElevationRepository,
    val gpsPingRepository: GpsPingRepository,
    private val locationProvider: AnalyticsTracker
) : ViewModel() {
    /** The analytics the map's taps are tracked through ([locationProvider]). */
    val analytics get() = locationProvider

    /** The camera follow: [mapVC] pauses following a participant while the user moves the map. */
    val cameraFollow get() = mapVC

    /** The map's race (the race shown). */
    @Suppress("UNCHECKED_CAST")
    val raceIdData get() = race as LiveData<nu.veldezo.event_core.data.model.Race?>

    /**
     * onCleared cancels this job and resets it to null; the "POLLING: CANCELLED" line is logged
     * only if a job was set.
     */
    var pollingJob: Job? = null
    /**
     * Set to true by launchAutoFocus.
     */
    var isPollingActive: Boolean = false
    var sessionJob: Job? = null
    val autoFocusEnabled: Boolean = true
    /**
     * Holds marker drawables under keys made of participant id, size, scale and variant joined
     * with underscores. getParticipantMarker fills it and onCleared empties it.
     */
    private val drawableCache: MutableMap<String, Drawable>
    val scope: CoroutineScope
    /**
     * Wall-clock milliseconds, taken once at construction.
     */
    val startTime: Long

    val showTrackingIntro: LiveData<Boolean>
    private val _events: EventEmitter
    val events: EventEmitter
    /**
     * Null means no participant is selected. focusParticipant sets it, and focusPoi and
     * clearSelection reset it to null.
     */
    private val selectedParticipantId: MutableLiveData<Long?>
    val selectedParticipantIdLiveData: LiveData<Long?>

    /**
     * Only setRaceId writes this, and only with values above -1. Until it holds a value, the
     * switchMap chains built from it emit nothing.
     */
    private val raceIdRequest: MutableLiveData<Long>
    val race: LiveData<*>
    val raceSummary: LiveData<*>

    private val poiList: ArrayList<Poi>
    private val selectedPoi: MutableLiveData<Poi?>
    /** The selected point of interest under the name the map's sheet actions clear it by. */
    val selection get() = selectedPoi
    private val followCameraEnabled: MutableLiveData<Boolean>
    val showPoiHighlights: LiveData<*>

    private val highlightState: MutableStateFlow<Any?>
    val mapState: LiveData<*>
    val participantsLive: LiveData<*>

    val isTrackingState: MutableStateFlow<Boolean>
    val isTracking: StateFlow<Boolean>

    val trackingInfo: LiveData<*>
    val passingInfoList: LiveData<*>
    val races: LiveData<*>
    val passingStateFlow: Flow<*>
    val raceLive: LiveData<*>
    val timerState: LiveData<*>
    val visibleRace: LiveData<*>

    private val focusedPoiState: MutableStateFlow<Poi?>
    val focusedPoi: StateFlow<Poi?>

    val highlightedRaceState: MutableStateFlow<RaceWithHighlightPois?>
    val highlightedRace: StateFlow<RaceWithHighlightPois?>

    private val mapViewModeState: MutableStateFlow<MapViewMode>
    val mapViewMode: StateFlow<MapViewMode>

    private val mapSettingsState: MutableStateFlow<ElevationState>

    private val mapCameraState: MutableStateFlow<List<LatLng?>>

    private val showRouteState: MutableStateFlow<Boolean>
    val showRoute: StateFlow<Boolean>
    val trackingState: StateFlow<Any?>

    /**
     * Holds the job of TrackingTask tag 3 so that onCleared can cancel it first.
     */
    private val pendingJob: Job?

    init {
        // An absent argument defaults to -1, and one that is present but null throws; the -1
        // values become null further down. For example, raceId 42 with no participantId leads to
        // setRaceId(42) and no focusParticipant call.
        var raceId: Long? = -1L
        var participantId: Long? = if (savedStateHandle.contains("participantId")) {
            savedStateHandle.get<Long>("participantId")
                ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        } else {
            -1L
        }
        if (savedStateHandle.contains("raceId")) {
            raceId = savedStateHandle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        }
        // isFromTile is only checked for null; its value is not kept.
        if (savedStateHandle.contains("isFromTile") && savedStateHandle.get<Boolean>("isFromTile") == null) {
            throw IllegalArgumentException("Argument \"isFromTile\" of type boolean does not support null values")
        }
        drawableCache = LinkedHashMap()
        scope = viewModelScope
        startTime = Date().time
        if (raceId == -1L) {
            raceId = null
        }
        if (participantId == -1L) {
            participantId = null
        }

        // The observed profile is used only by raceLive.
        val profile = profileRepository.observeProfile()
        val showTrackingIntroData = MutableLiveData(false)
        showTrackingIntro = CommonExtensions.readOnly(showTrackingIntroData)
        _events = EventEmitter(1)
        events = _events
        selectedParticipantId = MutableLiveData()
        selectedParticipantIdLiveData = selectedParticipantId

        raceIdRequest = MutableLiveData()
        // distinctUntilChanged drops a repeated equal race, so raceSummary, showPoiHighlights and
        // raceLive do not recompute for it.
        race = raceIdRequest.switchMap(TrackingLiveDataMapper<LiveData<nu.veldezo.event_core.data.model.Race?>>(this, 0)).distinctUntilChanged()
        raceSummary = race.map(TrackingValueMapper(10))

        poiList = ArrayList()
        selectedPoi = MutableLiveData()
        followCameraEnabled = MutableLiveData(true)
        // Recomputes when the follow flag, the combined POI and race value, or the selected POI
        // changes; distinctUntilChanged drops equal results.
        showPoiHighlights = LiveDataCombiner.combine(
            followCameraEnabled,
            LiveDataCombiner.combine(
                raceIdRequest.switchMap(TrackingLiveDataMapper<LiveData<List<Poi>>>(this, 6)),
                race.map(TrackingValueMapper(11))
            ).map(TrackingValueMapper(12)),
            selectedPoi
        ).map(TrackingValueMapper(5)).distinctUntilChanged()

        highlightState = MutableStateFlow(null)
        mapState = highlightState.asLiveData()
        // Calling distinctUntilChanged before switchMap means that setting the same race id again
        // does not rebuild the passings source, because MutableLiveData emits even when the new
        // value is equal.
        participantsLive = raceIdRequest.distinctUntilChanged()
            .switchMap(TrackingLiveDataMapper<LiveData<List<nu.veldezo.event_core.data.model.LivePassing>>>(this, 1))
            .distinctUntilChanged()

        isTrackingState = MutableStateFlow(true)
        isTracking = isTrackingState.asStateFlow()

        // Re-runs its switchMap whenever participants, mapState or the tracking flag changes.
        trackingInfo = LiveDataCombiner.combine(participantsLive, mapState, isTrackingState.asLiveData())
            .switchMap(TrackingLiveDataMapper<LiveData<TrackingData>>(this, 2))
        passingInfoList = mapState.map(TrackingValueMapper(6))
        // Does not depend on the selected race id.
        races = raceRepository.observeRaces().distinctUntilChanged()

        val participantRace = raceIdRequest.switchMap(TrackingLiveDataMapper<LiveData<nu.veldezo.event_core.data.model.Race?>>(this, 3))
        // passingStateFlow is built from the participant's race and a transformed participantsLive
        // flow; visibleRace reads it back as LiveData.
        val participantFlow = Yf.V_2.s(participantsLive.asFlow(), ParticipantFlowTransform(null, this, 7))
        passingStateFlow = FlowOperator(
            6,
            Yf.K_2(participantRace.asFlow(), participantFlow, CombineTransform(3, null, 2))
        )
        raceLive = LiveDataCombiner.combine(profile, race).map(TrackingValueMapper(this))
        // Takes the same three inputs as trackingInfo, but maps them directly instead of switching
        // to another LiveData.
        timerState = LiveDataCombiner.combine(participantsLive, mapState, isTrackingState.asLiveData())
            .map(TrackingValueMapper(9))
        visibleRace = LiveDataCombiner.combine(participantsLive, passingStateFlow.asLiveData())
            .map(TrackingLiveDataMapper<nu.veldezo.event_core.data.model.Race?>(this, 4))

        focusedPoiState = MutableStateFlow(null)
        focusedPoi = focusedPoiState.asStateFlow()

        highlightedRaceState = MutableStateFlow(null)
        highlightedRace = highlightedRaceState.asStateFlow()

        mapViewModeState = MutableStateFlow(MapViewMode.TOP_DOWN)
        mapViewMode = mapViewModeState.asStateFlow()

        mapSettingsState = MutableStateFlow(ElevationState())

        mapCameraState = MutableStateFlow(emptyList())

        showRouteState = MutableStateFlow(true)
        showRoute = showRouteState.asStateFlow()
        // Combines the visible race, the tracking flag, the map settings and the camera inputs
        // into a list of LatLng. The result is held as a StateFlow in viewModelScope and starts as
        // an empty list.
        trackingState = LiveDataCombiner.combine(
            visibleRace,
            isTrackingState.asLiveData(),
            mapSettingsState.asLiveData(),
            mapCameraState.asLiveData()
        ).map(TrackingLiveDataMapper<List<LatLng>>(this, 5)).asFlow()
            .stateIn(viewModelScope, Yf.X_2.a(2), emptyList())

        // Tasks tagged 7, 6 and 8 always start; tag 5 starts only when the weather feature is on.
        viewModelScope.launch(block = TrackingTask(this, null, 7))
        viewModelScope.launch(block = TrackingTask(this, null, 6))
        viewModelScope.launch(block = TrackingTask(this, null, 8))
        if (Feature.WEATHER.isEnabled()) {
            viewModelScope.launch(block = TrackingTask(this, null, 5))
        }

        // Show the tracking intro only once per id, remembered in the preferences.
        if (!Feature.ROUTE.isEnabled() || Feature.LIVE_TRACKING.isEnabled()) {
            // Runs when the route feature is off or live tracking is on. The ids are stored under
            // tracking_intro_shown joined by ';'. For example, stored ids 3 and 5 with current id
            // 7 write "3;5;7" and set the intro flag to true; apply writes the preferences in the
            // background.
            val shownIds = PreferenceStore.getTrackingIntroShown().toMutableList()
            if (!shownIds.contains(EventSettings.currentEventId())) {
                shownIds.add(EventSettings.currentEventId())
                val editor = PreferenceStore.defaultPreferences.edit()
                CommonExtensions.putPair(editor, Pair("tracking_intro_shown", shownIds.joinToString(";")))
                editor.apply()
                showTrackingIntroData.value = true
            }
        }

        // Applied only after every stream exists, so the first race id and selection flow through
        // the whole graph. focusParticipant also switches the view mode to CHASE.
        if (raceId != null) {
            setRaceId(raceId)
        }
        if (participantId != null) {
            focusParticipant(participantId)
        }

        // observeForever keeps participantsLive and its switchMap chain active without any
        // lifecycle owner, so passings load even when no screen observes them.
        participantsLive.observeForever(LiveDataObserver(0, ViewModelCallback(16, this), participantsLive))
        viewModelScope.launch(block = TrackingTask(this, null, 0))
        pendingJob = scope.launch(block = TrackingTask(this, null, 3))
        viewModelScope.launch(block = TrackingTask(this, null, 1))
    }

    /**
     * Returns one cached Drawable per participant id, size, scale and variant. For example, id 12,
     * size 48, scale 1.5 and variant 0 give the key "12_48_1.5_0". On a miss, the drawable is
     * built by x1_2.p and stored, so repeat calls return the same instance until onCleared empties
     * the cache.
     */
    suspend fun getParticipantMarker(participant: Participant, size: Int, scale: Float, variant: Int): Drawable {
        val key = participant.id.toString() + "_" + size + "_" + scale + "_" + variant
        val cached = drawableCache[key]
        if (cached != null) {
            return cached
        }
        val drawable = x1_2.p(participant, context, size, scale, variant)
        drawableCache[key] = drawable
        return drawable
    }

    /**
     * Cancels pendingJob before pollingJob, then clears the map controller and the marker cache
     * last.
     */
    override fun onCleared() {
        pendingJob?.cancel(null)

        pollingJob?.let { job ->
            job.cancel(null)
            pollingJob = null
            Logger.instance.log("POLLING: CANCELLED")
        }
        mapVC.clear()
        drawableCache.clear()
    }

    /**
     * Both null and -1 leave everything untouched. Any other id selects the participant, sets
     * CHASE in both mapViewModeState and mapVC, and resets cameraMovedByUser before the camera is
     * moved.
     */
    fun focusParticipant(participantId: Long?) {
        val id = if (participantId != -1L) participantId else null
        if (id != null) {
            selectedParticipantId.value = participantId
            val viewMode = MapViewMode.CHASE
            mapViewModeState.value = viewMode

            mapVC.selectParticipant(id)
            mapVC.viewMode = viewMode
            mapVC.cameraMovedByUser = false
            val position = mapVC.findParticipantPosition(id)

            // With no known position, the selection and CHASE mode still stand and only a log line
            // is written. With a position, the camera keeps the current zoom and tilt and uses
            // mapVC's bearing there, or 0 when that is unknown.
            if (position != null) {
                val bearing = mapVC.bearingAt(position) ?: 0.0f
                val zoom = mapVC.zoom
                val tilt = mapVC.tilt
                val cameraPosition = CameraPosition(position, zoom, tilt, bearing)
                mapVC.animateCamera(CameraUpdates.fromPosition(cameraPosition), 500, false)
                return
            }
            Logger.instance.log("Participant marker not found for id: $id")
        }
    }

    /**
     * A null poi only clears selectedPoi. A non-null poi also drops the participant selection and
     * deselects the participant in mapVC before the camera moves.
     */
    fun focusPoi(poi: Poi?) {
        selectedPoi.value = poi
        if (poi != null) {
            selectedParticipantId.value = null
            val tilt = mapVC.tilt
            mapVC.selectParticipant(null)

            val viewMode = mapVC.viewMode
            // CHASE keeps the current zoom and LEAD zooms to 18.5. Any other mode returns without
            // moving the camera, even though the selections have already changed.
            val zoomAndTilt = when (viewMode) {
                MapViewMode.CHASE -> Pair(mapVC.zoom, tilt)
                MapViewMode.LEAD -> Pair(18.5f, tilt)
                else -> return
            }
            val zoom = zoomAndTilt.first
            val cameraTilt = zoomAndTilt.second
            val position = LatLng(poi.latitude, poi.longitude)
            // Bearing 0 points the camera north, unlike focusParticipant, which uses
            // mapVC.bearingAt.
            val cameraPosition = CameraPosition(position, zoom, cameraTilt, 0.0f)
            mapVC.animateCamera(CameraUpdates.fromPosition(cameraPosition), 500, true)
        }
    }

    /**
     * Ids of -1 or lower are ignored, so the missing-argument marker never reaches the preferences
     * or the streams. The id is saved as the last viewed race before the streams see it, and
     * setValue must run on the main thread.
     */
    fun setRaceId(value: Long) {
        if (value > -1L) {
            PreferenceStore.setLastViewedRace(value)
            raceIdRequest.value = value
        }
    }

    /** The user's location on the map (null until known again). */
    val userLocation = MutableLiveData<Location?>()

    fun updateUserLocation(location: Location?) {
        userLocation.value = location
    }

    /** Whether the participants' markers show (toggled by the map's button; none set: they show as drawn). */
    val showMarkers = MutableLiveData<Boolean?>()

    /** What the map does next on its own (the race auto focus follows; NoAction: nothing). */
    val pendingAction = MutableLiveData<Any?>()

    /** Auto focus on [race]: its leading participant focused while active (a tap on the button stops it). */
    @Suppress("UNCHECKED_CAST")
    suspend fun launchAutoFocus(race: nu.veldezo.event_core.data.model.Race) {
        // Marks polling as active and publishes race as the pending action, then focuses the first
        // passing whose raceId matches race.id. If there are no passings yet or none match,
        // nothing is focused.
        isPollingActive = true
        pendingAction.value = race
        (participantsLive.value as List<nu.veldezo.event_core.data.model.LivePassing>?)
            ?.firstOrNull { it.raceId.toLong() == race.id }
            ?.let { focusParticipant(it.participantId) }
    }

    // The load-race steps' members (RaceDataLoader) and the polling jobs' (PollingTask)
    /** The race's passings the pager shows (emptied when another race loads). */
    val racePassings = MutableLiveData<List<nu.veldezo.event_core.data.model.LivePassing>>()

    /** The participants' marker drawables. */
    val cache get() = drawableCache

    /** The followed participants, by race ([participantsRepository] keeps them). */
    val preferenceManager = FollowedParticipants(participantsRepository)

    /** Whether the participants' live locations are known. */
    val isParticipantDataReady = MutableLiveData(false)

    /** Set once the map has been open 15 s. */
    val sessionExpired = MutableLiveData(false)

    /** The current weather at the event, as last refreshed. */
    val locationChangeLiveData = MutableLiveData<entity.CurrentWeatherEntity?>()

    /** The elevation profile of the race shown, as stored. */
    val elevationProfile = MutableLiveData<entity.ElevationEntity?>()

    /** The time the race clocks show, set anew by [refreshRaceTimes]. */
    val raceTime = MutableLiveData<java.time.ZonedDateTime>()

    /** Fetches the event's races with their routes and timing loops (the API has no single race), stored in race. */
    suspend fun fetchRace(raceId: Long) = RaceRepository.refreshRoutes(raceRepository)

    /** Loads the stored elevation profile of the race [raceId], first storing the one [route] carries, if any. */
    fun loadElevation(raceId: Long, route: nu.veldezo.event_core.data.model.RaceRoute? = null) {
        // Stores the route's elevation first, stamped with the current time and only when it is
        // non-empty, so the read that follows returns it. Without a route, the read returns
        // whatever was stored before, possibly null.
        viewModelScope.launch {
            route?.elevation?.takeIf { it.isNotEmpty() }?.let {
                elevationRepository.saveElevation(entity.ElevationEntity(raceId, System.currentTimeMillis(), it))
            }
            elevationProfile.value = elevationRepository.getElevation(raceId)
        }
    }

    /** Fetches the points of interest of the race shown. */
    suspend fun onRaceChanged(race: Any?) {
        // A null race is ignored, and any non-null value that is not a Race fails the cast.
        if (race != null) raceRepository.refreshPois((race as nu.veldezo.event_core.data.model.Race).id)
    }

    fun refreshRaceTimes() {
        raceTime.value = java.time.ZonedDateTime.now()
    }

    /**
     * Returns early when nothing is selected, so mapVC is not told to deselect again.
     */
    fun clearSelection(value: Long?) {
        if (selectedParticipantIdLiveData.value == null) {
            return
        }
        mapVC.selectParticipant(null)
        selectedParticipantId.value = null
    }
}
