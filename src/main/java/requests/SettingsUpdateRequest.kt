package requests

import app.data.repository.SettingsRepository
import kotlin.coroutines.Continuation

/** The call SettingsSyncCoroutine wraps in safeApiCall: sends [settings] through [repository]. */
class SettingsUpdateRequest(
    val repository: SettingsRepository,
    val settings: Map<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val flags: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.updateSettings(settings)
}
