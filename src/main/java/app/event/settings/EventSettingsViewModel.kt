package app.event.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.global.Feature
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
    /** The settings screen's rows for the signed-in profile, else for the event (Ad.DispatchFunction kind 4's rule). */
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
        items = profile.map { settingsItems(it as Profile?) }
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

    private fun settingsItems(profile: Profile?): List<SettingsItem> {
        if (profile == null && SessionInfo.getEventId() == -1L) return emptyList()
        val eventSettings = profile?.eventSettings
        return buildList {
            if (Feature.PROFILE.isEnabled()) {
                if (profile == null) {
                    add(SettingsItem.Button(R.drawable.ic_settings_profile, SettingsButtonAction.REGISTER))
                    add(SettingsItem.Button(R.drawable.ic_settings_log_in, SettingsButtonAction.LOG_IN))
                } else {
                    add(SettingsItem.Button(R.drawable.ic_settings_profile, SettingsButtonAction.EDIT_PROFILE))
                    add(SettingsItem.Button(R.drawable.ic_settings_log_out, SettingsButtonAction.LOG_OUT))
                }
            }
            add(SettingsItem.Header(R.string.settings_header_general))
            add(SettingsItem.Button(R.drawable.ic_settings_appearance, SettingsButtonAction.APPEARANCE))
            add(SettingsItem.Button(R.drawable.ic_settings_units, SettingsButtonAction.UNITS))
            if (profile != null) {
                add(SettingsItem.RemoteSwitch(R.drawable.ic_settings_newsletter, eventSettings?.newsletter ?: false, SettingsSwitchAction.NEWSLETTER))
            }
            add(SettingsItem.Header(R.string.settings_header_notifications))
            add(SettingsItem.NotificationSwitch("general", eventSettings?.generalUpdates ?: false, SettingsSwitchAction.GENERAL_UPDATES))
            if (Feature.LIVE_TRACKING.isEnabled()) {
                add(SettingsItem.NotificationSwitch("live_tracking", eventSettings?.liveTrackingUpdates ?: false, SettingsSwitchAction.LIVE_TRACKING_UPDATES))
            }
            add(SettingsItem.Header(R.string.settings_header_privacy))
            if (profile != null) {
                add(SettingsItem.RemoteSwitch(R.drawable.ic_settings_private, profile.isPrivate, SettingsSwitchAction.PRIVATE_ACCOUNT))
            }
            add(SettingsItem.Button(R.drawable.ic_settings_privacy, SettingsButtonAction.PRIVACY_POLICY))
            add(SettingsItem.Header(R.string.settings_header_about))
            add(SettingsItem.Button(null, SettingsButtonAction.FEEDBACK))
            add(SettingsItem.Button(null, SettingsButtonAction.TERMS_OF_USE))
            add(SettingsItem.Button(null, SettingsButtonAction.ABOUT))
        }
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
