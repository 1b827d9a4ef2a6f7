package app.data.repository

import app.data.local.AnonymousSettingsDao
import app.data.model.AnonymousSettings
import app.data.remote.SettingsApi
import app.prefs.PreferenceStore
import app.session.SessionInfo
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole

/**
 * Repository for application and user settings.
 */
class SettingsRepository(
    private val settingsApi: SettingsApi,
    val anonymousSettingsDao: AnonymousSettingsDao
) {
    /** The settings API under the name app.auth.RequestContinuation cases 7 and 8 read. */
    val api: SettingsApi get() = settingsApi

    /**
     * Get cached [AnonymousSettings] for the current event.
     */
    suspend fun getAnonymousSettings(): AnonymousSettings? {
        // Reads only the local cache for the current event. settingsApi is not called, so this
        // returns null when nothing is cached.
        val eventId = SessionInfo.getEventId()
        return anonymousSettingsDao.getForEvent(eventId)
    }

    /**
     * Sends the profile of a user without an account (name and role); once the API takes it, the name is kept
     * as "anonymous_name" and the role as the current event's selected role.
     */
    suspend fun createProfile(name: String, role: ProfileRole?): ApiResult<Profile> =
        ApiResults.safeCall {
            settingsApi.createProfile(mapOf("name" to name, "event_settings" to mapOf("role" to role?.name)))
        }.also {
            if (it is ApiResult.Success) {
                PreferenceStore.defaultPreferences.edit().putString("anonymous_name", name).apply()
                PreferenceStore.setSelectedRole(role)
            }
        }
    /** Sends changed settings of the current event for this device (its stored unique_identifier). */
    suspend fun updateSettings(settings: Map<String, Any?>) {
        val uniqueIdentifier = com.google.android.gms.internal.measurement.c2_2.f.getString("unique_identifier", null) ?: return
        settingsApi.updateSettings(SessionInfo.getEventId(), uniqueIdentifier, settings)
    }
}
