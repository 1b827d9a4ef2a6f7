/*
 * Holds the home screen's state and fills it from the repositories. Construction launches refresh,
 * which runs the contacts refresh first and then starts six loaders concurrently, returning only
 * when all of them finish. Each loader unwraps its repository result with dataOrNull and writes to
 * its own LiveData, StateFlow or store only on data, so a failed load leaves the previous value in
 * place. The weather loader sets the forecast's isLoading flag around its fetch. The companion
 * gives static entry points that each run a single loader on a caller-supplied continuation.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import Vf.CompiledCall
import app.base.BaseViewModel
import app.coroutines.AnalyticsTracker
import app.data.repository.ContactRepository
import app.data.repository.ContentRepository
import app.data.repository.LocalDataSource
import app.data.repository.NotificationsRepository
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import app.data.repository.WeatherRepository
import app.map.geo.NotificationStore
import app.network.dataOrNull
import app.session.SessionInfo
import com.bumptech.glide.e_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * profileRepository and weatherRepository are public, so callers can reach them directly; the
 * others are used only inside this class.
 */
class HomeViewModel(
    private val eventRepository: ContentRepository,
    private val contactRepository: ContactRepository,
    private val raceRepository: RaceRepository,
    private val shortcutRepository: LocalDataSource,
    private val notificationsRepository: NotificationsRepository,
    val profileRepository: ProfileRepository,
    val weatherRepository: WeatherRepository,
    private val tracker: AnalyticsTracker,
) : BaseViewModel() {
    val profile = profileRepository.profile

    private val _headerData = MutableLiveData<ExploreHeaderComponent>()
    /**
     * The public side is read-only; the loaders write the private side with postValue, so they can
     * write from any thread.
     */
    val headerData: LiveData<ExploreHeaderComponent> = _headerData

    val race = raceRepository.observeRaces()

    /**
     * false sorts before true, so visible shortcuts come first, and each group is ordered by
     * position. For example, (hidden, 1), (visible, 3), (visible, 2) becomes visible 2, visible 3,
     * hidden 1. The order is recomputed on every emission from the source.
     */
    val shortcuts =
        shortcutRepository.observeShortcuts().map { shortcuts ->
            shortcuts.sortedWith(compareBy({ it.isHidden }, { it.position }))
        }

    private val _events = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> = _events

    val contacts = contactRepository.observeContactInfo()

    /**
     * Holds the fetched forecast days; it is emptied when the period bounds cannot be computed.
     */
    private val weatherState = MutableStateFlow<List<Any>>(emptyList())
    val weatherStateFlow = weatherState.asStateFlow()

    private val sportState = MutableStateFlow(false)
    val sportStateFlow = sportState.asStateFlow()

    /**
     * Starts with RUNNING selected, every sport offered and no load in progress.
     */
    private val weatherForecast =
        MutableStateFlow(
            WeatherForecastState(
                WeatherForecastSport.RUNNING,
                -1,
                WeatherForecastSport.entries,
                false,
            ),
        )

    val weatherForecastFlow = weatherForecast.asStateFlow()

    /** The forecast state under the name SuspendTask kind 15 (the home's loading in order) writes. */
    val uiState get() = weatherForecast

    init {
        // Runs in viewModelScope, so the first load is cancelled if the ViewModel is cleared.
        viewModelScope.launch { refresh() }
    }

    /** The home's loading (at start, and again through ViewModelCoroutine kind 2). */
    suspend fun refresh() {
        // refreshContacts is called directly rather than launched, so the six launches start only
        // after it returns. coroutineScope waits for every child, and an exception in one child
        // cancels the others and is rethrown from refresh.
        coroutineScope {
            refreshContacts()
            launch { loadUnreadNotifications() }
            launch { loadExploreHeader() }
            launch { refreshRaces() }
            launch { loadEvents() }
            launch { loadWeatherForecast() }
            launch { updateShortcuts() }
        }
    }

    /** Raised for two seconds once a pull to refresh has fetched the profile again (MultiCaseSuspendLambda kind 2). */
    val profileLoaded = MutableStateFlow(false)

    /** The shown event fetched again (it is kept when the API cannot be reached and nothing is stored). */
    suspend fun refreshEvent() {
        // With no event shown, nothing is fetched.
        val event = SessionInfo.event.value ?: return
        // A null from getEvent leaves the current event as it is.
        eventRepository.getEvent(event.id)?.let { SessionInfo.event.postValue(it) }
    }

    /** The home loaded again for the profile just fetched. */
    suspend fun refreshProfile() = refresh()

    fun onWeatherForecastSportSelected(weatherForecastSport: WeatherForecastSport) {
        // Only the tracking call is launched, so the selection returns at once.
        viewModelScope.launch {
            tracker.sendAnalyticsEvent(
                AnalyticsEvent.WeatherSportSelected(weatherForecastSport),
            )
        }
    }

    private suspend fun refreshContacts() {
        // The result is discarded; only the awaited refresh matters here.
        contactRepository.refresh().dataOrNull()
    }

    private suspend fun loadUnreadNotifications() {
        notificationsRepository.getUnreadCount().dataOrNull()?.let {
            // A count of 3 sets the flag true and 0 sets it false; a failed call leaves the store
            // untouched.
            NotificationStore.updateUnreadNotification(it.count > 0)
        }
    }

    private suspend fun loadExploreHeader() {
        eventRepository.getExploreHeader().dataOrNull()?.let {
            _headerData.postValue(it)
        }
    }

    private suspend fun refreshRaces() {
        // The result is discarded; the races reach the screen through the race holder observed
        // above.
        RaceRepository.refreshRaces(raceRepository).dataOrNull()
    }

    private suspend fun loadEvents() {
        // On failure the previous event list stays posted.
        eventRepository.getEvents().dataOrNull()?.let { sections ->
            _events.postValue(sections)
        }
    }

    private suspend fun loadWeatherForecast() {
        // The copy keeps the sport and other fields, changing only isLoading.
        weatherForecast.updateAndGet { it.copy(isLoading = true) }

        // Bounds of the forecast period
        val from = e_2.n()
        val to = e_2.m(10)

        // If either bound is null, the days are cleared and both the fetch and the analytics event
        // are skipped; isLoading is still reset below.
        if (from == null || to == null) {
            weatherState.value = emptyList()
        } else {
            // When no event is set, both coordinates fall back to 0.0.
            val days =
                weatherRepository
                    .refreshWeatherDays(
                        SessionInfo.event.value?.latitude
                            ?: 0.0,
                        SessionInfo.event.value?.longitude
                            ?: 0.0,
                        from,
                        to,
                    )
            weatherState.value = days

            // Reports the sport currently selected in the forecast state after each fetch.
            onWeatherForecastSportSelected(weatherForecast.value.sport)
        }

        // Reached only when the fetch returns normally.
        weatherForecast.updateAndGet { it.copy(isLoading = false) }
    }

    private suspend fun updateShortcuts() {
        // The sync is keyed by the session timestamp; its result is discarded.
        shortcutRepository.syncShortcuts(SessionInfo.timestamp()).dataOrNull()
    }

    /**
     * SuspendTask kind 15 loads the home in order through these, in compiled form (the caller's continuation
     * last): the event's header, its races, the unread news (notifications), the highlighted events, the
     * contacts (sponsors' and organiser's), the shortcuts (the map's entries), the weather.
     */
    companion object {
        /**
         * Unlike refresh, each entry runs a single loader, so the order and any concurrency are up
         * to the caller.
         */
        @JvmStatic
        fun loadEventInfo(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.loadExploreHeader() }

        @JvmStatic
        fun loadRaceInfo(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.refreshRaces() }

        @JvmStatic
        fun loadNewsItems(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.loadUnreadNotifications() }

        @JvmStatic
        fun loadHighlights(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.loadEvents() }

        @JvmStatic
        fun loadSponsors(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.refreshContacts() }

        @JvmStatic
        fun loadMapData(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.updateShortcuts() }

        /**
         * Does everything the weather loader does, including the isLoading changes and the sport
         * analytics event.
         */
        @JvmStatic
        fun loadWeather(vm: HomeViewModel, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { vm.loadWeatherForecast() }
    }
}
