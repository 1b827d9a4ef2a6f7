/*
 * Holds start-up and home-screen state for one screen's lifetime. Construction starts a profile
 * refresh, push-token registration and authentication setup, and initialize then runs the
 * signed-in start-up steps and ends with refreshAll. StartupIntentHandler and SyncTask reach into
 * this class's repositories and fields: they write "startup_state" to handle, which startupState
 * reads back, and post values to refreshMutable, which refresh exposes. User choices go through
 * onEventSelected, onParticipantSelected and onNotificationAction, which launch repository calls
 * in viewModelScope.
 */
package app.main.tasks

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.dataOrNull
import app.prefs.PreferenceStore
import app.tracking.AnalyticsTracker
import auth.SupabaseAuthenticationRepository
import base.BaseViewModel
import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.LiveEvent
import logging.Logger
import navigation.NavTarget
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.shared.analytics.Analytics
import repository.EventRepository
import repository.GpsLiveTrackingRepository
import app.data.repository.GpsPingRepository
import app.data.repository.NotificationsRepository
import repository.ParticipantsRepository
import app.data.repository.ProfileRepository
import repository.PushTokenRepository
import app.data.repository.SettingsRepository
import resources.ResourceProvider
import session.SessionManager
import startup.StartupRepository
import sync.SyncManager
import ui.AlertDialogBuilder
import app.editor.put as putPair
import util.toLiveData
import java.util.Date
import java.util.UUID

class StartupViewModel(
    val application: Application,
    val handle: SavedStateHandle,
    val pushTokenRepository: PushTokenRepository,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val eventRepository: EventRepository,
    val notificationsRepository: NotificationsRepository,
    private val settingsRepository: SettingsRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    supabaseAuthenticationRepository: SupabaseAuthenticationRepository,
    private val gpsPingRepository: GpsPingRepository,
    private val sessionManager: SessionManager,
    val startupRepository: StartupRepository,
    val moshi: Moshi,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Each public val here refers to the same LiveEvent object as its private counterpart and has
     * the same type, so callers can post to it too.
     */
    private val eventsMutable = LiveEvent<Any>(3)
    val events = eventsMutable
    private val participantsMutable = LiveEvent<Any>(3)
    val participants = participantsMutable
    private val notificationsMutable = LiveEvent<Any>(3)
    val notifications = notificationsMutable
    private val settingsMutable = LiveEvent<Any>(3)
    val settings = settingsMutable
    private val trackingMutable = LiveEvent<Any>(3)
    val tracking = trackingMutable
    private val loadingMutable = LiveEvent<Any>(1)
    val loading = loadingMutable
    private val errorMutable = LiveEvent<Any>(1)
    val error = errorMutable
    val profileLiveData = profileRepository.profile.distinctUntilChanged()
    val refreshMutable = LiveEvent<Any>(1)
    val refresh = refreshMutable
    /**
     * A new profile swaps the source to that profile's eventRepository.eventLiveData, and repeated
     * equal events are dropped.
     */
    val eventLiveData = profileLiveData.switchMap { eventRepository.eventLiveData(it) }.distinctUntilChanged()
    /**
     * True while the tracking source emits a non-null value, and false when it emits null.
     */
    val trackingLiveData = gpsLiveTrackingRepository.trackingLiveData().map { it != null }
    /**
     * One participants flow feeds both participantsLiveData and participantsFlow.
     */
    private val participantsSource = participantsRepository.participantsFlow()
    val participantsLiveData = participantsSource.toLiveData(viewModelScope, 5000L)
    val participantsFlow = participantsSource
    /**
     * Parsed anew on each read from the JSON that StartupIntentHandler.run stores, and null when
     * nothing is stored or parsing throws.
     */
    val startupState get() = handle.get<String>("startup_state")?.let {
        try {
            moshi.adapter(StartupState::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Wall-clock milliseconds at construction.
     */
    val startTime: Long = Date().time
    val showPrompt = MutableLiveData<Boolean>()

    /**
     * The first two jobs run in viewModelScope and are cancelled with the view model, but
     * authentication setup runs on a fresh IO scope, so it goes on after the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            refreshProfile()
        }
        viewModelScope.launch {
            registerPushToken()
        }
        CoroutineScope(Dispatchers.IO).launch {
            supabaseAuthenticationRepository.initialize()
        }
    }

    /** The load bracket of J_2 kind 15 (the onboarding reached, saved in the profile). */
    fun startLoading() = beforeRefresh()

    fun stopLoading() = afterRefresh()

    suspend fun refreshProfile() {
        // The unwrapped result is not used here.
        profileRepository.refresh().dataOrNull()
    }

    suspend fun registerPushToken() {
        // When no push_token is stored, an empty string is registered.
        pushTokenRepository.register(
            PreferenceStore.defaultPreferences.getString("push_token", null) ?: ""
        ).dataOrNull()
    }


    /**
     * Steps run in this order. "signed_in" reports signIn. A profile refresh happens only when
     * signIn is true.
     */
    suspend fun initialize(signIn: Boolean) {
        // User property is only reported to Firebase
        analyticsTracker.tracker.setUserProperty(
            "signed_in",
            signIn.toString(),
            listOf(Analytics.Provider.FIREBASE)
        )

        // This runs again even though init already registered the token, so the value stored at
        // this point is sent.
        registerPushToken()

        // Refresh profile data
        if (signIn) {
            refreshProfile()
        }

        SyncManager.sync(true)

        // Generate unique identifier if not set
        if (c2_2.f.getString("unique_identifier", null) == null) {
            // The identifier is created only when no unique_identifier is stored, so later calls
            // keep the first value.
            val identifier = UUID.randomUUID().toString()
            val editor = c2_2.f.edit()
            editor.putPair("unique_identifier" to identifier)
            editor.apply()
        }
        Logger.log("UUID: %s", c2_2.f.getString("unique_identifier", null))

        sessionManager.update(true)
        refreshAll()
    }

    /** Each retry's answer, for the activity to lead on from as at start. */
    val retriedState = LiveEvent<StartupState>()

    /** Asks the API again for [eventId]'s start-up state (the circuit breaker's retry). */
    fun getEventConfig(eventId: Long) {
        // Each call launches its own request, so several retries may post to retriedState in the
        // order they finish rather than the order they were asked.
        viewModelScope.launch { retriedState.value = startupRepository.getStartupState(eventId) }
    }

    fun open(target: NavTarget) {
        viewModelScope.launch {
            startupRepository.open(target)
        }
    }

    fun onNotificationAction(eventId: Long, action: NotificationAction) {
        // The action is posted whatever the event id is. An id of -1 skips the sync, and kind 1
        // sends SyncTask to its notifications branch.
        notificationsMutable.value = action

        if (eventId != -1L) {
            viewModelScope.launch {
                SyncTask(
                    1,
                    this@StartupViewModel,
                    eventId
                ).run()
            }
        }
    }

    fun onEventSelected(context: Context, event: Event) {
        // Events that need confirmation are selected only from the dialog's positive button, and
        // cancel just dismisses the dialog.
        if (event.requiresConfirmation) {
            AlertDialogBuilder(context, 0).run {
                setTitle(R.string.event_select_previous_not_valid_title)
                setMessage(R.string.event_select_previous_not_valid_description)
                setPositiveButton(2132017598) { _, _ ->
                    viewModelScope.launch {
                        eventRepository.select(event)
                    }
                }
                setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                show()
            }
        } else {
            viewModelScope.launch {
                eventRepository.select(event)
            }
        }
    }

    fun onParticipantSelected(context: Context, participant: Participant, finished: () -> Unit) {
        // Finished participants are selected only after the positive button is pressed. Cancel
        // calls finished, while the positive button and the direct path below never call it.
        if(participant.isFinished) {
            AlertDialogBuilder(context, 0).run {
                setTitle(R.string.participant_finish_sign_out_title)
                setMessage(R.string.participant_finish_sign_out_description)
                setPositiveButton(2132017598) { _, _ ->
                    viewModelScope.launch {
                        participantsRepository.select(participant)
                    }
                }
                setNegativeButton(context.getString(R.string.cancel)) { _, _ -> finished() }
                show()
            }
        } else {
            viewModelScope.launch {
                participantsRepository.select(participant)
            }
        }
    }

    /**
     * Launches the repository's full refresh without waiting for it to finish; initialize ends by
     * calling this.
     */
    fun refreshAll() {
        viewModelScope.launch {
            startupRepository.refreshAll()
        }
    }

    /** The onboarding part a screen asks to show; the screens' texts come from [resources]. */
    val onboardingEvent = LiveEvent<String>()
    /**
     * Null until attach is called.
     */
    var resources: ResourceProvider? = null

    fun attach(resources: ResourceProvider) {
        this.resources = resources
    }

    /**
     * Posts the part name to observers of onboardingEvent; nothing here checks the name.
     */
    fun showOnboardingPart(part: String) {
        onboardingEvent.value = part
    }
}
