package app.data.repository

import app.data.local.AnonymousSettingsDao
import app.data.model.AnonymousSettings
import app.data.remote.SettingsApi
import app.session.SessionInfo

/**
 * Repository for application and user settings.
 */
class SettingsRepository(
    private val settingsApi: SettingsApi,
    val anonymousSettingsDao: AnonymousSettingsDao
) {
    /**
     * Get cached [AnonymousSettings] for the current event.
     */
    suspend fun getAnonymousSettings(): AnonymousSettings? {
        // Reads only the local cache for the current event. settingsApi is not called, so this
        // returns null when nothing is cached.
        val eventId = SessionInfo.getEventId()
        return anonymousSettingsDao.getForEvent(eventId)
    }

    /** Sends changed settings of the current event for this device (its stored unique_identifier). */
    suspend fun updateSettings(settings: Map<String, Any?>) {
        val uniqueIdentifier = com.google.android.gms.internal.measurement.c2_2.f.getString("unique_identifier", null) ?: return
        settingsApi.updateSettings(SessionInfo.getEventId(), uniqueIdentifier, settings)
    }
}
