/*
 * Drives an event's timeline screen: the fragment-scoped EventViewModel does the loading, and the
 * fragment wires views, navigation and preferences around it. On creation it activates the
 * timeline's event when that is not the session's active one. Each resume shows the welcome
 * message once per event or checks onboarding, then reloads the timeline, the event and the
 * participant. onViewCreated binds the lists, the buttons and the app bar, and subscribes to the
 * view model's streams through callback objects tied to the view lifecycle. switchEvent undoes
 * this: it cancels the view model's scope, pops the event's screens and opens event selection.
 */
package nu.veldezo.event_core.feature.timeline

import analytics.Analytics
import analytics.ClickAction
import analytics.ListListener
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import channel.ChannelErrorCallback
import closechannel.ChannelCallback
import com.google.android.material.appbar.AppBarLayout
import com.thecloseapp.close.channel.sdk.CloseChannelController
import config.ConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import eventdata.EmptyEventData
import eventdata.EventData
import events.EventsAdapter
import app.editor.put
import extensions.trigger
import extensions.viewBinding
import featureviews.bindFeatures
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navhost.lazyNavController
import navigation.navigateTo
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentTimelineBinding
import nu.veldezo.event_core.global.Feature
import observers.TimelineObserver
import preferences.Preferences
import refresh.RefreshAction
import resources.ResourceProvider
import results.SelfieResultListener
import scroll.ScrollAction
import session.SessionInfo
import app.main.tasks.StartupViewModel
import tracking.AnalyticsEvent
import ui.AppBarOutlineProvider
import app.event.EventRefreshCoroutine
import app.event.EventViewModel
import ui.ProfileHeaderAdapter
import ui.TimelineAction
import app.event.TimelineAdapter
import ui.TimelineCallback

@AndroidEntryPoint
class TimelineFragment :
    Hilt_TimelineFragment(),
    AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var configBridge: ConfigBridge

    @Inject
    lateinit var analytics: Analytics

    val binding: FragmentTimelineBinding by viewBinding(FragmentTimelineBinding::bind, TimelineAction(this, 14))

    /**
     * viewModels() scopes this view model to this fragment, so each timeline fragment instance
     * gets its own. The onboarding view model below comes from the activity and is shared with the
     * activity's other fragments.
     */
    val timelineViewModel: EventViewModel by viewModels()
    val onboardingViewModel: StartupViewModel by activityViewModels()

    val navController by lazyNavController(this)

    /**
     * Built at construction, before any lifecycle callback, so Feature.PROFILE is read once per
     * fragment instance; enabling it later only affects a new fragment.
     */
    val profileHeaderAdapter = ProfileHeaderAdapter(
        this,
        Feature.PROFILE.isEnabled(),
        TimelineAction(this, 8),
        TimelineCallback(this, 1),
        TimelineCallback(this, 2),
    )

    val eventsAdapter = EventsAdapter(this, TimelineAction(this, 13))

    val timelineAdapter = TimelineAdapter(
        TimelineAction(this, 9),
        TimelineAction(this, 10),
        TimelineCallback(this, 3),
        TimelineCallback(this, 4),
        TimelineAction(this, 11),
        TimelineCallback(this, 5),
        ::openLastCloseChannel,
        ::navigateToTracxPlusSignupScreen,
        TimelineCallback(this, 6),
        TimelineCallback(this, 7),
    )

    /** Destinations that are popped from the back stack when switching events */
    val eventScopedDestinations = listOf(2131363549, 2131362513, 2131363146, 2131363143, 2131363223, 2131363070)

    /**
     * Created on the first read and then kept for this fragment instance.
     */
    val lazyContent by lazy(TimelineCallback(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate keeps the "selfie_removed" result listener across view
        // recreation.
        setFragmentResultListener("selfie_removed", SelfieResultListener(10, this)::invoke)

        // Only switch when this timeline belongs to another event than the active one
        val eventId = timelineViewModel.eventId
        // With no active event, activeEvent?.id is null, so a non-null eventId counts as a switch.
        val activeEvent = SessionInfo.event.value
        val isEventSwitch = eventId != activeEvent?.id
        if (!isEventSwitch) {
            return
        }

        // runBlocking holds the main thread until activation finishes, so activation completes
        // before onCreate returns and thus before the view and its observers exist.
        runBlocking { timelineViewModel.activateEvent() }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen sets the status bar to the same color resource that onOffsetChanged
        // uses for a scrolled app bar, which undoes its transparent state.
        requireActivity().window.statusBarColor = requireContext().getColor(2131100608)
    }

    override fun onResume() {
        super.onResume()

        val viewModel = timelineViewModel
        val eventId = timelineViewModel.eventId
        // Example: with ids 4 and 7 returned and eventId 9, the list grows to 4, 7, 9 and is saved
        // under "welcome_shown" as "4;7;9".
        val welcomeShownEventIds = Preferences.getWelcomeShown().toMutableList()
        if (!welcomeShownEventIds.contains(eventId)) {
            // First visit of this event: remember it and show the welcome message
            welcomeShownEventIds.add(eventId)
            Preferences.defaultPreferences.edit {
                put("welcome_shown" to welcomeShownEventIds.joinToString(";"))
            }
            // The welcome and the onboarding check never both run on one resume: an event's first
            // visit only triggers the welcome.
            viewModel.welcomeEvent.trigger()
        } else {
            timelineViewModel.checkOnboarding(TimelineCallback(this, 0), onboardingViewModel::showOnboardingPart)
        }

        // These three loads run on every resume, whichever branch ran, and are the same calls as
        // reload().
        timelineViewModel.loadTimeline()
        timelineViewModel.refreshEvent()
        timelineViewModel.loadParticipant()
    }

    fun openLastCloseChannel() {
        val application = requireActivity().application
        // Gets the channel SDK's controller from the application and opens its messages view over
        // the current activity, with a result callback and an error callback.
        val controller = CloseChannelController.getInstance(application)
        val callback = ChannelCallback(12)
        val activity = requireActivity()
        controller.openChannelMessagesView(activity, null, callback, ChannelErrorCallback(3))
    }

    fun switchEvent() {
        timelineViewModel.analytics.tracker.track(AnalyticsEvent("timeline_click_event_switch", EmptyEventData))
        // Cancelling viewModelScope stops the view model's running coroutines, and anything
        // launched in it afterwards, such as the race replay button's step, starts already
        // cancelled.
        timelineViewModel.viewModelScope.cancel()

        val controller = navController
        // Pops each listed destination found on the back stack, with the entries above it.
        for (destinationId in eventScopedDestinations) {
            if (controller.isOnBackStack(destinationId)) {
                controller.popBackStack(destinationId, true)
            }
        }

        // Stores race updates as on before leaving, overwriting any value set through
        // setRaceUpdates.
        Preferences.defaultPreferences.edit {
            put("event_race_updates" to true)
        }

        val eventSelectController = navController
        // Requires the injected config bridge
        configBridge
        // Navigates from the trimmed back stack, so event selection sits above whatever remained
        // after the pops.
        navigateTo(2131361994, eventSelectController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timelineViewModel.analytics.tracker.track(AnalyticsEvent("timeline_view", EventData(null, 3)))

        // A null listener removes any insets listener set on the collapsing toolbar, so it
        // receives insets through default view dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)

        // Stops the toolbar content's layout transition from also animating its parent views when
        // its children change.
        binding.toolbarContent.layoutTransition.setAnimateParentHierarchy(false)

        binding.tourBanner.apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // not when the ComposeView detaches, so it ends together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    TourBanner(onEndTour = { timelineViewModel.endTour() })
                }
            }
        }

        binding.backgroundImage.imageTintList = SessionInfo.primaryColorStateList()
        binding.changeEvent.setOnClickListener(ClickAction(14, this))
        // Nothing in the app's code leads to the event's explore screen: this button is its one plain entry.
        view.findViewById<View>(R.id.button_explore).setOnClickListener { navigateTo(R.id.exploreFragment, navController) }
        binding.refreshlayout.setOnRefreshListener(RefreshAction(14, this))

        binding.appBarTimeline.apply {
            // Registers this fragment for offset changes, which drive onOffsetChanged below.
            addOnOffsetChangedListener(this@TimelineFragment)
            clipToOutline = true
            outlineProvider = AppBarOutlineProvider(this, 0)
        }

        bindFeatures(binding.liveTracking, arrayOf(Feature.LIVE_TRACKING), true, TimelineAction(this, 12))
        // Nothing in the app's code leads from the timeline to the event's program, route map, weather, notifications,
        // contact or FAQ: these buttons are their plain entries (route and weather shown with their features).
        view.findViewById<View>(R.id.button_program).setOnClickListener { navigateTo(R.id.programBottomSheetFragment, navController) }
        bindFeatures(view.findViewById(R.id.button_route), arrayOf(Feature.ROUTE), true) { navigateTo(R.id.routeMapFragment, navController) }
        bindFeatures(view.findViewById(R.id.button_weather), arrayOf(Feature.WEATHER), true) { openWeather(R.id.weatherForecastBottomSheet) }
        bindFeatures(view.findViewById(R.id.button_weather_alerts), arrayOf(Feature.WEATHER), true) { openWeather(R.id.weatherAlertDetailBottomSheet) }
        view.findViewById<View>(R.id.button_notifications).setOnClickListener { navigateTo(R.id.notificationsFragment, navController) }
        view.findViewById<View>(R.id.button_contact).setOnClickListener { navigateTo(R.id.contactBottomSheetFragment, navController) }
        view.findViewById<View>(R.id.button_faq).setOnClickListener { navigateTo(R.id.faqArticleBottomSheetFragment, navController) }
        // The replay click's step (EventRefreshCoroutine mode 2) has no view in the app's code: this button starts it. It opens
        // the replay of the user's participant, or the sign-in while signed out.
        view.findViewById<View>(R.id.button_race_replay).setOnClickListener {
            timelineViewModel.viewModelScope.launch(block = EventRefreshCoroutine(timelineViewModel, 2))
        }
        // A null participant is ignored; otherwise the replay screen opens with the participant's
        // id passed as "userId".
        timelineViewModel.openRaceReplay.observe(viewLifecycleOwner) { participant ->
            participant?.let { navController.navigate(R.id.raceReplayFragment, bundleOf("userId" to it.id)) }
        }
        timelineViewModel.loginRequired.observe(viewLifecycleOwner) { TimelineCallback(this, 1).e() }

        // The profile header comes first in the header list, then the events.
        binding.headerList.adapter = ConcatAdapter(profileHeaderAdapter, eventsAdapter)

        val list = binding.list
        list.h(ListListener(2, list))
        list.setOnScrollChangeListener(ScrollAction(this, 2))
        list.adapter = timelineAdapter

        onboardingViewModel.attach(ResourceProvider(requireContext()))
        onboardingViewModel.onboardingEvent.observe(viewLifecycleOwner, Observer(TimelineAction(this, 15)))

        // Every observer is bound to viewLifecycleOwner. It is removed when the view is destroyed
        // and registered again on the next onViewCreated, so returning from the back stack adds no
        // duplicates.
        timelineViewModel.eventDetails.observe(viewLifecycleOwner, Observer(TimelineAction(this, 18)))
        timelineViewModel.timelineItems.observe(viewLifecycleOwner, Observer(TimelineAction(this, 0)))
        timelineViewModel.navigationEvent.observe(viewLifecycleOwner, Observer(TimelineAction(this, 1)))
        timelineViewModel.loadingState.observe(viewLifecycleOwner, Observer(TimelineAction(this, 2)))
        timelineViewModel.headerItems.observe(viewLifecycleOwner, Observer(TimelineAction(this, 3)))
        timelineViewModel.participant.observe(viewLifecycleOwner, TimelineObserver(12, this))
        timelineViewModel.closeChannelState.observe(viewLifecycleOwner, Observer(TimelineAction(this, 4)))
        timelineViewModel.openUrlEvent.observe(viewLifecycleOwner, Observer(TimelineAction(this, 5)))
        timelineViewModel.shareEvent.observe(viewLifecycleOwner, Observer(TimelineAction(this, 6)))
        timelineViewModel.messageEvent.observe(viewLifecycleOwner, Observer(TimelineAction(this, 7)))
        timelineViewModel.liveTrackingState.observe(viewLifecycleOwner, Observer(TimelineAction(this, 16)))
        timelineViewModel.tourState.observe(viewLifecycleOwner, Observer(TimelineAction(this, 17)))

        // Uses the view's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { timelineViewModel.collectUpdates() }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout offsets are 0 when fully expanded and negative when scrolled, so
        // pull-to-refresh only works while the app bar is fully expanded.
        binding.refreshlayout.isEnabled = verticalOffset >= 0
        // Example with totalScrollRange 200: offset -200 takes the first branch, and offset 0
        // makes the status bar transparent. Offset -50 takes the last branch, which sets the same
        // color as the first, so only a fully expanded bar is transparent.
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            requireActivity().window.statusBarColor = requireContext().getColor(2131100608)
        } else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        } else {
            requireActivity().window.statusBarColor = requireContext().getColor(2131100608)
        }
    }

    /** Pull to refresh: the timeline, the event and the user's participant again. */
    fun reload() {
        timelineViewModel.loadTimeline()
        timelineViewModel.refreshEvent()
        timelineViewModel.loadParticipant()
    }

    /** The load-more row's retry: the timeline again. */
    fun handleRetry() {
        timelineViewModel.loadTimeline()
    }

    /** The race updates on or off (the updates header's switch, the "no updates" row's button). */
    fun setRaceUpdates(enabled: Boolean) {
        // Writes the preference first and then the view model's value, which keeps the stored
        // setting and the shown one equal.
        Preferences.defaultPreferences.edit {
            put("event_race_updates" to enabled)
        }
        timelineViewModel.raceUpdatesEnabled.value = enabled
    }

    /** The weather sheet [destination] for the event's day from its start (today when the event has no start date). */
    fun openWeather(destination: Int) {
        // startDate must be an ISO local date-time with no offset, or LocalDateTime.parse throws;
        // only its date part is kept.
        val day = SessionInfo.event.value?.startDate?.let(LocalDateTime::parse)?.toLocalDate() ?: LocalDate.now()
        // The day is sent as its midnight in the device's time zone, ISO formatted with that
        // zone's offset; an event starting at 09:30 sends that day at 00:00.
        navController.navigate(destination, bundleOf("date" to day.atStartOfDay(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)))
    }

    fun navigateToTracxPlusSignupScreen() {
        // Uses the injected analytics, unlike switchEvent, which tracks through the view model's
        // analytics.
        analytics.tracker.track(AnalyticsEvent("timeline_click_unlock_plus", EventData(null, 3)))
        navigateTo(2131362006, navController)
    }
}
