package app.event.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import Ad.DispatchFunction
import app.auth.RequestContinuation
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SettingsItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.MediatorUpdater
import common.ObserverAdapter
import common.SettingsTracker
import app.session.SessionInfo
import database.AnonymousSettingsQuery
import events.ActionChannel
import mappers.SettingsStateMapper
import network.ApiResult
import app.data.repository.ProfileRepository
import app.data.repository.SettingsRepository
import timing.LiveDataDebounce
import util.CoreExtensions

/**
 * Exposes profile and settings for the current event, a combined state, a loading flag and an
 * action channel.
 */
class EventSettingsViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
    val tracker: SettingsTracker,
) : BaseViewModel() {
    val profile: MediatorLiveData<Any?>
    val settings: MediatorLiveData<Any?>
    val state: MediatorLiveData<Any?>
    val mutableLoading: MutableLiveData<Boolean>
    val loading: MutableLiveData<Boolean>
    val mutableActions: ActionChannel
    /** The tracker under the name the settings switches use (app.event.settings.DispatchLambda kind 0). */
    val analytics get() = tracker
    val actions: ActionChannel
    /** The settings screen's rows for the signed-in profile, else for the event's anonymous settings (Ad.DispatchFunction kind 4). */
    val items: LiveData<List<SettingsItem>>

    init {
        val profileMediator = MediatorLiveData<Any?>()
        val profileSource = profileRepository.profile
        val profileUpdater = MediatorUpdater(profileMediator, 1)
        profileMediator.addSource(profileSource, ObserverAdapter(profileUpdater, 2))
        profile = profileMediator

        val settingsMediator = MediatorLiveData<Any?>()
        val dao = settingsRepository.anonymousSettingsDao
        val eventId = SessionInfo.getEventId()
        val query = u4.c_2.a(1, "SELECT * FROM anonymous_settings WHERE eventId=? LIMIT 1")
        // Binds the current event id to the single placeholder, so at most one row for this event
        // is read.
        query.z(1, eventId)
        val settingsSource = dao.database.invalidationTracker.createLiveData(arrayOf("anonymous_settings"), false, AnonymousSettingsQuery(dao, query, 0))
        val settingsUpdater = MediatorUpdater(settingsMediator, 2)
        settingsMediator.addSource(settingsSource, ObserverAdapter(settingsUpdater, 2))
        settings = settingsMediator

        // Combines profile and settings, maps them with SettingsStateMapper and debounces by 200
        // ms in viewModelScope. Changes to both sources within that window produce one state.
        state = LiveDataDebounce.debounce(
            e0_2.n(CoreExtensions.combine(profile, settings), SettingsStateMapper(this)),
            viewModelScope,
            200L
        )
        mutableLoading = MutableLiveData()
        // loading is the same object as mutableLoading.
        loading = mutableLoading
        mutableActions = ActionChannel(3)
        actions = mutableActions
        @Suppress("UNCHECKED_CAST")
        items = e0_2.n(CoreExtensions.combine(profile, settings), DispatchFunction(this)) as LiveData<List<SettingsItem>>
        if (!SessionInfo.isLoggedIn()) fetchAnonymousSettings()
    }

    /** Signed out (at start or after a log out), the event's settings of this device are fetched and kept (anonymous_settings), which the list waits for. */
    fun fetchAnonymousSettings() {
        viewModelScope.launch { CoreExtensions.safeApiCall(RequestContinuation(settingsRepository, mapOf("unique_identifier" to c2_2.f.getString("unique_identifier", null)), 8)) }
    }

    /** Fetches the profile again (after a sign-in). */
    fun refreshAll() {
        viewModelScope.launch { profileRepository.refresh() }
    }

    /** After a sign-in: the update settings kept for this event while signed out go into the profile, then [onSaved] runs. */
    suspend fun createProfileSaveAction(onSaved: () -> Any?) {
        val kept = settingsRepository.getAnonymousSettings()?.settings
        if (kept != null) {
            val settings = mapOf("general_updates" to kept.generalUpdates, "live_tracking_updates" to kept.liveTrackingUpdates)
            handleResult(profileRepository.updateProfile(mapOf("event_settings" to settings)))
        }
        onSaved()
    }

    /** The private-account dialog (app.event.settings.DispatchLambda kind 0) confirmed: the account goes private. */
    suspend fun onDialogConfirmed() {
        handleResult(profileRepository.updateProfile(mapOf("is_private" to true)))
    }

    // On success, re-emits the current values so observers refresh.
    fun handleResult(result: ApiResult<*>) {
        // On error nothing is re-emitted.
        if (CoreExtensions.errorOrNull(result) == null) {
            // Assigning the current value back to itself makes observers and the combined state
            // run again.
            profile.value = profile.value
            settings.value = settings.value
        }
    }
}
