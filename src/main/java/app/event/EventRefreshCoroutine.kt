package app.event

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.logging.Logger
import app.network.dataOrNull
import app.notifications.UnreadNotifications
import app.state.EventStore
import app.tracking.AnalyticsParams
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.global.Feature

/**
 * Loading steps of [EventViewModel], selected by [mode]. Mode 4 launches all the other
 * loading steps except 2 and 3, which react to user actions.
 */
class EventRefreshCoroutine(
    val viewModel: EventViewModel,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val authorized = viewModel.isAuthorized()
                viewModel.authorized.k(authorized)
            }
            1 -> {
                val profile: Profile? = viewModel.profileRepository.getProfile()
                // Recap needs a participant on the profile. The log shows this check alone, before
                // the feature flag is applied.
                val recapAvailable = profile?.participant != null
                Logger.log("Is race recap available: $recapAvailable")
                viewModel.recapAvailable.k(recapAvailable && Feature.RECAP_VIDEO.isEnabled())
            }
            2 -> {
                // When not authorised, only loginRequired is set and the replay click is not
                // tracked.
                if (!viewModel.isAuthorized()) {
                    viewModel.loginRequired.k(true)
                    return
                }
                viewModel.analytics.tracker.track(AnalyticsEvent("timeline_click_plus_replay", AnalyticsParams(null, 3)))
                val profile: Profile? = viewModel.profileRepository.getProfile()
                viewModel.openRaceReplay.k(profile?.participant)
            }
            3 -> {
                val loginRequired = viewModel.loginRequired
                // Either failed check sets loginRequired and stops before the profile is read.
                if (!c2_2.t()) {
                    loginRequired.k(true)
                    return
                }
                if (!viewModel.isAuthorized()) {
                    loginRequired.k(true)
                    return
                }
                val profile: Profile? = viewModel.profileRepository.getProfile()
                viewModel.openParticipant.k(profile?.participant?.id)
            }
            4 -> {
                // Each step runs in viewModelScope, not in the given scope, so it is not a child
                // of this job. Joining this job does not wait for the steps, and launch order does
                // not fix their finish order.
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 7))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 8))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 5))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 6))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 9))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 1))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 0))
            }
            5 -> {
                // A failed or empty result, or one for an event no longer selected, leaves the stored event unchanged.
                val event: Event? = dataOrNull(viewModel.eventRepository.getEvent(EventStore.currentEventId()))
                if (event != null && event.id == EventStore.currentEventId()) {
                    EventStore.setEvent(event)
                    // The chat button shows while the event has its Close channel.
                    viewModel.closeChannelState.k(event.closeChannelKey != null)
                }
            }
            6 -> {
                // The event list goes to the header's events. A successful fetch also gates the
                // single-event mode update.
                val events: List<Event>? = dataOrNull(viewModel.eventRepository.getEvents())
                if (events != null) {
                    viewModel.headerItems.k(events)
                    viewModel.singleEventMode.k(viewModel.isSingleEventMode())
                }
            }
            7 -> {
                if (c2_2.t()) {
                    // The refreshed profile is discarded here.
                    dataOrNull(viewModel.profileRepository.refresh())
                }
                if (!Feature.LIVE_TRACKING.isEnabled()) return
                // The tracking refresh runs only with live tracking enabled, 500 ms after the
                // profile step.
                delay(500L)
                dataOrNull(viewModel.trackingRepository.refresh())
            }
            8 -> {
                val timeline: Timeline? = dataOrNull(viewModel.timelineRepository.getTimeline())
                if (timeline != null) {
                    viewModel.timelineItems.value = timeline.items
                }
            }
            else -> {
                // This branch handles mode 9 and any other unlisted mode.
                val unread: NotificationsUnread? = dataOrNull(viewModel.notificationsRepository.getUnreadCount())
                if (unread != null) {
                    UnreadNotifications.setCount(unread.count)
                }
            }
        }
    }
}
