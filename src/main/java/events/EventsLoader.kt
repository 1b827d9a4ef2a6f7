package events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository
import app.session.SessionInfo
import app.tracking.AnalyticsEvent
import kotlinx.coroutines.launch
import network.ApiResult
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import repository.EventRepository
import signup.SignUpItem

/**
 * The events overview's view model (a @HiltViewModel; the ViewModel SwitchingProvider builds it with these):
 * the overview from the API as the rows of OverviewAdapter, and the sign-up row when signed out.
 */
class EventsLoader(
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val tracker: ScreenTracker,
) : ViewModel() {
    /** The tracker the overview's clicks are logged through. */
    val analyticsTracker get() = tracker

    /** The overview's rows: section headers, sport counts, event categories and countries. */
    val items = MutableLiveData<List<Any>>()
    val isRefreshing = MutableLiveData(false)
    /** Asks the screen to open the sign-up. */
    val signUpClicks = ActionChannel()

    private var overview: EventsOverview? = null
    private var allCountries = false

    init {
        refresh()
    }

    fun refresh() {
        isRefreshing.value = true
        viewModelScope.launch {
            (eventRepository.getEventsOverview() as? ApiResult.Success)?.data?.let {
                overview = it
                items.value = rows(it)
            }
            isRefreshing.value = false
        }
    }

    /** Lists every country, not only the first [COUNTRIES_SHOWN]. */
    fun showAllCountries() {
        allCountries = true
        overview?.let { items.value = rows(it) }
    }

    fun toggleFavorite(event: Event) {
        viewModelScope.launch {
            if (eventRepository.setFavorite(event, !event.isFavorite) is ApiResult.Success) refresh()
        }
    }

    fun onSignUpClicked() {
        tracker.analytics.log(AnalyticsEvent("event_overview_click_sign_up"))
        signUpClicks.value = Unit
    }

    private fun rows(overview: EventsOverview): List<Any> = buildList {
        if (overview.sports.isNotEmpty()) {
            add(EventsOverviewHeaderType.SPORTS)
            add(overview.sports)
        }
        listOf(
            EventsOverviewHeaderType.TODAY to overview.today,
            EventsOverviewHeaderType.UPCOMING to overview.upcoming,
            EventsOverviewHeaderType.FINISHED to overview.finished,
        ).forEach { (header, collection) ->
            if (collection.events.isNotEmpty()) {
                add(header)
                add(collection)
            }
        }
        if (overview.countries.isNotEmpty()) add(if (allCountries) overview.countries else overview.countries.take(COUNTRIES_SHOWN))
        // Signed out, the overview ends with the sign-up row (OverviewAdapter type 6).
        if (!SessionInfo.isLoggedIn()) add(SignUpItem)
    }

    companion object {
        const val COUNTRIES_SHOWN = 5
    }
}
