/*
 * View model for an event's timeline screen. The first init resolves eventId from saved state,
 * then preferences, then -1. The second init loads the configured default event and wires the
 * timeline repository into timelineLiveData through a mediator. Summaries are derived from it and
 * feed timelineItems, and two loading tasks are launched once all of them exist. The remaining
 * methods start more loads, save the opened event, run the onboarding check, follow the
 * race-updates preference and decide whether a subscription is active. Much of this state lives
 * outside the class, in SessionInfo.event, EventStore and the default preferences.
 */
package app.event

import analytics.AnalyticsEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.network.dataOrNull
import app.session.SessionInfo
import app.state.EventStore
import bridge.EventConfigBridge
import com.google.android.gms.internal.measurement.c2_2
import config.EventConfig
import coroutines.Launchers
import flow.ReadOnlyState
import flow.StateFlows
import handlers.TimelineSourceHandler
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import jobs.ViewModelTask
import livedata.LiveEvent
import mappers.SummaryMapper
import nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse
import nu.veldezo.event_core.data.remote.response.InAppPaymentsBaseResponse
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Pagination
import params.ParamsBuilder
import payments.InAppPaymentsApi
import preferences.AppPreferences
import repository.EventRepository
import repository.GpsLiveTrackingRepository
import app.data.repository.NotificationsRepository
import repository.ParticipantsRepository
import app.data.repository.ProfileRepository
import app.data.repository.SettingsRepository
import repository.TimelineRepository
import requests.SubscriptionRequest
import app.coroutines.AnalyticsTracker
import tracking.FunctionObserver
import transforms.TimelineTransform
import util.DataUtils
import viewmodel.BaseViewModel

class EventViewModel(
    handle: SavedStateHandle,
    application: Application,
    eventConfigBridge: EventConfigBridge,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
    participantsRepository: ParticipantsRepository,
    notificationsRepository: NotificationsRepository,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    inAppPaymentsApi: InAppPaymentsApi,
    analytics: AnalyticsTracker,
) : BaseViewModel() {

    val application: Application = application
    val eventConfigBridge: EventConfigBridge = eventConfigBridge
    val eventRepository: EventRepository = eventRepository
    val timelineRepository: TimelineRepository = timelineRepository
    val participantsRepository: ParticipantsRepository = participantsRepository
    val notificationsRepository: NotificationsRepository = notificationsRepository
    val profileRepository: ProfileRepository = profileRepository
    val settingsRepository: SettingsRepository = settingsRepository
    val inAppPaymentsApi: InAppPaymentsApi = inAppPaymentsApi
    val analytics: AnalyticsTracker = analytics

    /**
     * Holds a passed id, else the saved selected event id, else -1.
     */
    val eventId: Long

    init {
        // If the key is present, it must hold a non-null Long, or construction throws
        // IllegalArgumentException.
        var id: Long? = if (handle.contains("event_id")) {
            handle.get<Long>("event_id")
                ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")
        } else {
            -1L
        }
        // -1 means that no event id was passed
        if (id == -1L) {
            id = null
        }
        // For example, with no key and a selected id of 42 the result is 42. With no key and no
        // selected id the result is -1.
        eventId = id ?: AppPreferences.getSelectedEventId() ?: -1L
    }

    /**
     * Set from the preferences once, at construction. Later preference changes do not update it.
     */
    val isSingleEventState = MutableLiveData(isSingleEventMode())
    val isSingleEventLive = isSingleEventState

    val refreshTrigger = LiveEvent<Any?>(1)
    val refreshTriggerLive = refreshTrigger

    val updateTrigger = LiveEvent<Any?>(1)
    val updateTriggerLive = updateTrigger

    /**
     * Starts false, and saveOpenedEvents pushes false again. subscribedState is the read-only view
     * of it.
     */
    val subscribedSource = StateFlows.create(false)
    val subscribedState = ReadOnlyState(subscribedSource)

    /**
     * Starts from the "event_race_updates" preference, which defaults to true.
     * raceUpdatesEnabledFlow is derived from it, and timelineSummary combines that flow with the
     * timeline.
     */
    val raceUpdatesEnabled = StateFlows.create(AppPreferences.defaultPreferences.getBoolean("event_race_updates", true))
    val raceUpdatesEnabledFlow = androidx.lifecycle.e0_2.b(raceUpdatesEnabled)

    val selectedEventSource = StateFlows.create<Any?>(null)
    val selectedEventState = ReadOnlyState(selectedEventSource)

    val loadingTrigger = LiveEvent<Any?>(3)
    val loadingTriggerLive = loadingTrigger

    val errorTrigger = LiveEvent<Any?>(3)
    val errorTriggerLive = errorTrigger

    val refreshCompleteTrigger = LiveEvent<Any?>(3)
    val refreshCompleteTriggerLive = refreshCompleteTrigger

    val singleEventLiveFlag = MutableLiveData(false)
    val singleEventLiveFlagState = singleEventLiveFlag

    val timelineEnabled = MutableLiveData(true)
    val timelineEnabledState = timelineEnabled

    var pagination: Pagination? = null

    // What the timeline and the loading steps read; declared above the init block, which starts loading.
    val trackingRepository = GpsLiveTrackingRepository()
    val authorized = MutableLiveData<Boolean>()
    val recapAvailable = MutableLiveData<Boolean>()
    val loginRequired = LiveEvent<Boolean>()
    val openRaceReplay = LiveEvent<Participant?>()
    val openParticipant = LiveEvent<Long?>()
    val singleEventMode = MutableLiveData<Boolean>()
    /** The timeline's rows: the fetched timeline's, and [combinedSummary]'s of the timeline kept in [timelineLiveData] (a removed selfie: app.event.settings.DispatchLambda kind 10). */
    val timelineItems = MediatorLiveData<List<Any>>()
    /**
     * eventDetails and the event getter both read SessionInfo.event, the shared session value,
     * rather than a per-view-model copy.
     */
    val eventDetails: LiveData<Event?> = SessionInfo.event
    val headerItems = MutableLiveData<List<Any>>()
    val participant = MutableLiveData<Participant?>()
    val welcomeEvent = LiveEvent<Unit>()
    val navigationEvent = LiveEvent<Int>()
    val closeChannelState = MutableLiveData<Boolean>()
    val openUrlEvent = LiveEvent<String>()
    val shareEvent = LiveEvent<String>()
    val messageEvent = LiveEvent<String>()
    /**
     * Starts from the live-tracking feature flag at construction.
     */
    val liveTrackingState = MutableLiveData(Feature.LIVE_TRACKING.isEnabled())
    val tourState = MutableLiveData(false)

    // Read by viewer.MultiCaseSuspendLambda kinds 20 and else (as participants.ParticipantDetailViewModel)
    /** The shown event. */
    val event: MutableLiveData<Event?> get() = SessionInfo.event
    val participantRepository: ParticipantsRepository get() = participantsRepository
    /** Raised when the event asks for the device's identifier and its settings have no identifier key. */
    val identifierRequired = LiveEvent<Unit>()

    fun isAuthorized(): Boolean = c2_2.t()

    /** Makes this timeline's event the active (selected) one and remembers it as opened. */
    suspend fun activateEvent() {
        // If the fetch fails, the event is neither stored nor selected.
        dataOrNull<Event>(eventRepository.getEvent(eventId))?.let {
            EventStore.setEvent(it)
            // The selected event: the app opens on its timeline next time.
            eventRepository.select(it)
        }
        // Runs whether or not the fetch succeeded.
        saveOpenedEvents()
    }

    /**
     * The intro while the profile has not been through it for the event (its event settings' "onboarded"), then the
     * tour while it runs, else [onDone].
     */
    fun checkOnboarding(onDone: () -> Unit, showPart: (String) -> Unit) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared and both
        // callbacks are dropped.
        viewModelScope.launch {
            // The profile kept, else fetched.
            val profile = profileRepository.getProfile() ?: dataOrNull<Profile>(profileRepository.refresh())
            // A null profile skips the intro and falls through to the tour check.
            if (profile != null && profile.eventSettings?.onboarded == null) {
                showPart("intro")
            } else if (tourState.value == true) {
                showPart("timeline")
            } else {
                onDone()
            }
        }
    }

    fun endTour() {
        tourState.value = false
    }

    /** Loads everything again (the full load the view model starts with). */
    fun refresh() {
        // Launches the same task as the end of the second init.
        Launchers.launch(viewModelScope, null, null, EventViewModelTask(this, null, 0), 3)
    }

    fun loadTimeline() {
        // loadTimeline and refreshEvent run the same coroutine class and differ only in its kind
        // argument.
        viewModelScope.launch(block = EventRefreshCoroutine(this, 8))
    }

    fun refreshEvent() {
        viewModelScope.launch(block = EventRefreshCoroutine(this, 5))
    }

    fun loadParticipant() {
        // A failed fetch sets participant to null.
        viewModelScope.launch { participant.value = dataOrNull(participantsRepository.fetchParticipant(eventId)) }
    }

    /** Follows the race-updates setting while the timeline shows. */
    suspend fun collectUpdates() {
        // Setting MutableLiveData.value must happen on the main thread, so the caller must collect
        // on it. Collection lasts as long as the caller's coroutine.
        raceUpdatesEnabled.collect { timelineEnabled.value = it }
    }

    val timelineLiveData: MediatorLiveData<Any?>
    val timelineState: MediatorLiveData<Any?>
    val timelineSummary: MediatorLiveData<*>
    val participantsSummary: MediatorLiveData<*>
    val participantsProfile: MediatorLiveData<*>
    val combinedSummary: MediatorLiveData<*>

    /**
     * Fields are wired in dependency order: timelineState first, then the summaries built from it,
     * then combinedSummary, which needs participantsProfile. The tasks start only after everything
     * they may read has been assigned.
     */
    init {
        // Loads EventConfig's default event id, not eventId.
        eventRepository.loadEvent(EventConfig.defaultEventId())
        val profileData = profileRepository.profile
        val timelineData = timelineRepository.timeline()

        val mediator = MediatorLiveData<Any?>()
        val sourceHandler = TimelineSourceHandler(11, this, mediator)
        // Timeline values reach the mediator only through the source handler, which also receives
        // this view model.
        mediator.addSource(timelineData, FunctionObserver(sourceHandler, 15))
        timelineLiveData = mediator
        // The same mediator object under a second name.
        timelineState = timelineLiveData

        timelineSummary = androidx.lifecycle.e0_2.n(DataUtils.combine(timelineState, raceUpdatesEnabledFlow), SummaryMapper(6))
        participantsSummary = androidx.lifecycle.e0_2.t(timelineState, TimelineTransform(29, this) as (Any?) -> LiveData<Any?>)
        participantsProfile = androidx.lifecycle.e0_2.n(
            DataUtils.combine(participantsRepository.participants(), profileData),
            SummaryMapper(7)
        )
        // Its values end up in timelineItems through the source below.
        combinedSummary = androidx.lifecycle.e0_2.n(DataUtils.combine(timelineState, participantsProfile), SummaryMapper(8))
        @Suppress("UNCHECKED_CAST")
        timelineItems.addSource(combinedSummary) { timelineItems.value = it as List<Any> }

        Launchers.launch(androidx.lifecycle.e0_2.l(this), null, null, ViewModelTask(this, null, 3), 3)
        Launchers.launch(androidx.lifecycle.e0_2.l(this), null, null, EventViewModelTask(this, null, 0), 3)
    }

    val openedEventsCache = SummaryMapper(9)

    fun saveOpenedEvents() {
        // Save this event as one of the recently opened events
        val openedEvents = AppPreferences.getOpenedEvents(AppPreferences.defaultPreferences)
        val editor = AppPreferences.defaultPreferences.edit()
        // The id is appended to what is stored. For example, "12,40" with eventId 7 becomes
        // "12,40,7". apply writes asynchronously.
        editor.putString("opened_events", (openedEvents + listOf(eventId)).joinToString(","))
        editor.apply()

        // Called with false on subscribedSource.
        subscribedSource.updateState(null, false)
    }

    fun isSingleEventMode(): Boolean {
        if (AppPreferences.defaultPreferences.getBoolean("is_single_event", false)) {
            return true
        }
        return false
    }

    fun trackTimelineClick(title: String, enabled: Long) {
        // The Long argument goes into ParamsBuilder alongside the title.
        analytics.client.track(AnalyticsEvent("timeline_click_event_update", ParamsBuilder(title, 12, enabled)))
    }

    suspend fun isSubscriptionActive(): Boolean {
        // Returns false without a network call when c2_2.t() is false, the same call that
        // isAuthorized makes.
        if (!c2_2.t()) {
            return false
        }
        // A failed call yields null and so returns false.
        val response = DataUtils.dataOrNull(DataUtils.safeApiCall(SubscriptionRequest(this, null, 5))) as InAppPaymentsBaseResponse<*>?
        if (response != null) {
            val subscriptionResponse = response.data as AccountSubscriptionResponse
            val now = ZonedDateTime.now()
            val currentEventId = EventConfig.defaultEventId()
            // Only the first subscription's period is checked.
            val subscription = subscriptionResponse.subscriptions.firstOrNull()
            var active = true
            // Without the current event in the list, the first subscription's period has to contain now
            if (!subscriptionResponse.eventIds.contains(currentEventId)) {
                if (subscription != null) {
                    val startsAt = subscription.startsAt
                    // For example, starting yesterday and ending tomorrow keeps it active. A null
                    // startsAt or a null endsAt makes it inactive, and so does a time exactly at
                    // endsAt.
                    if (startsAt != null && now.isAfter(startsAt)) {
                        val endsAt = subscription.endsAt
                        if (endsAt == null || !now.isBefore(endsAt)) {
                            active = false
                        }
                    } else {
                        active = false
                    }
                } else {
                    active = false
                }
            }
            return active
        }
        return false
    }
}
