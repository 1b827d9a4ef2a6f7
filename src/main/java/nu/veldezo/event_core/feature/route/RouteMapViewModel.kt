package nu.veldezo.event_core.feature.route

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.coroutines.ScreenTracker
import app.data.model.PoiCache
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import repository.ParticipantsRepository
import app.data.repository.WeatherRepository
import app.session.SessionInfo
import com.google.android.gms.maps.model.MarkerOptions
import data.LoadedState
import routing.RaceRoute
import entity.CurrentWeatherEntity
import kotlinx.coroutines.launch
import nu.veldezo.event_core.global.Feature
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import logging.LoggerProvider
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * The route map of the event's race (argument "raceId", else its first race): the race with its route, its points
 * of interest, the items drawn on the map, the camera mode and map type, the race or point opened from the map, and
 * the weather at the event. SwitchingProvider case 47 builds it (key `live.LiveDataHandler`, its other name), with
 * the application context, the profile and the participants that its constructor takes.
 */
class RouteMapViewModel(
    handle: SavedStateHandle,
    val context: Context,
    profileRepository: ProfileRepository,
    participantsRepository: ParticipantsRepository,
    private val raceRepository: RaceRepository,
    private val weatherRepository: WeatherRepository,
    val analytics: ScreenTracker,
) : ViewModel() {
    private val raceId: Long = handle.get<Long>("raceId") ?: -1L

    val mapViewMode = MutableLiveData(MapViewMode.TOP_DOWN)

    val mapType: LiveData<MapType> = MutableLiveData(MapType.STANDARD)

    val race: LiveData<Race?> = raceRepository.observeRaces().map { races -> races.firstOrNull { it.id == raceId } ?: races.firstOrNull() }

    val routePoints = race.map { it?.routePoints.orEmpty() }

    val pointsOfInterest: LiveData<PoiCache?> = race.switchMap { raceRepository.observePoiCache(it?.id ?: -1L) }

    /** The race and its points of interest, as drawn on the map. */
    val mapItems = MediatorLiveData<List<Any?>>().apply {
        addSource(race) { value = listOf(it) + pointsOfInterest.value?.pois.orEmpty() }
        addSource(pointsOfInterest) { value = listOf(race.value) + it?.pois.orEmpty() }
    }

    /** The race whose ticker was opened from the map. */
    val showRaceEvent = MutableLiveData<Long>()

    /** The point of interest opened from the map. */
    val selectedPoi = MutableLiveData<Poi?>()

    /** The weather now at the event's place (with the weather feature on; reused for an hour). */
    val weather = MutableLiveData<CurrentWeatherEntity?>()

    /** [mapViewMode] under the name the tracking map's settings write it. */
    val mapViewModeState: MutableLiveData<MapViewMode> get() = mapViewMode

    /** The map's camera mode, as the map controller applies it. */
    val mapController = LoggerProvider()

    /** What is opened from the map: a race's ticker (its id) or a point of interest. */
    val mapEvents: Flow<Any?> = merge(showRaceEvent.asFlow(), selectedPoi.asFlow())

    /** The map type. */
    val mapState: Flow<MapType> = mapType.asFlow()

    /** The camera mode. */
    val cameraState: Flow<MapViewMode> = mapViewMode.asFlow()

    /** The items drawn on the map: the race, then its points of interest. */
    val markersState: Flow<List<Any?>> = mapItems.asFlow()

    // Read by viewer.MultiCaseSuspendLambda kinds 11 and 12: the race's route and markers, drawn once the map is set up.
    /** Whether the route has been loaded for drawing. */
    var isRouteShown = false

    /** The race argument's id (-1 without one): the key its points of interest are cached under. */
    val eventId: LiveData<Long> = MutableLiveData(raceId)

    /** The points of interest's cache is kept by the race repository. */
    val poiRepository: RaceRepository get() = raceRepository

    /** The race with its markers, once loaded for drawing. */
    val mapData = MutableLiveData<LoadedState<RaceRoute>>()

    /** The markers of the loaded race (its finish and points of interest). */
    val markerData: LiveData<List<MarkerOptions>> = mapData.map { it.value.markers }

    /** The items over the map: [mapItems]. */
    val overlayData: LiveData<List<Any?>> get() = mapItems

    init {
        if (Feature.WEATHER.isEnabled()) {
            viewModelScope.launch {
                val event = SessionInfo.event.value
                weatherRepository.refreshCurrentWeather(event?.latitude ?: 0.0, event?.longitude ?: 0.0, 60)?.let { weather.value = it }
            }
        }
    }

    /** The event's races with their routes. */
    suspend fun loadRaces() = RaceRepository.refreshRoutes(raceRepository)

    /** The shown race's points of interest, once the race is known. */
    suspend fun loadPointsOfInterest() = raceRepository.refreshPois(race.asFlow().filterNotNull().first().id)

    fun openRaceTicker(raceId: Long) {
        showRaceEvent.value = raceId
    }

    fun openHighlightTicker(poi: Poi) {
        selectedPoi.value = poi
    }
}
