/*
 * Runs one settings update as a coroutine: the id selects general updates (0), live tracking
 * updates (1) or setUpdatesEnabled on the profile (any other id), each sent with the captured
 * enabled flag. Each branch raises the view model's loading flag, sends the change and passes the
 * result to handleResult, so a success re-emits profile and settings; it then waits 200 ms before
 * clearing the flag. The first two branches pick their route by whether a unique identifier is
 * stored in shared preferences.
 */
package app.event.settings

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.c2_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import requests.SettingsUpdateRequest
import util.CoreExtensions

// Sends one settings change, marking the view model as loading while it runs.
class SettingsSyncCoroutine(
    val viewModel: EventSettingsViewModel,
    val enabled: Boolean,
    val id: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled form, with the continuation the coroutine starts without (app.event.settings.DispatchLambda kind 0). */
    constructor(viewModel: EventSettingsViewModel, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, id: Int) : this(viewModel, enabled, id)

    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                val viewModel = this.viewModel
                val loading = viewModel.mutableLoading
                // Set before any request, so loading shows for the whole update, including the
                // pause below.
                loading.value = true
                val preferences: SharedPreferences = c2_2.f
                val uniqueIdentifier = preferences.getString("unique_identifier", null)
                val enabled = this.enabled
                // With no stored identifier the change goes into the profile's event_settings, but
                // only when c2_2.t() is true; otherwise nothing is sent and only the loading flag
                // toggles.
                if (uniqueIdentifier == null) {
                    if (c2_2.t()) {
                        val profileRepository = viewModel.profileRepository
                        val settings = LinkedHashMap<String, Any?>()
                        settings["general_updates"] = enabled
                        val result = profileRepository.updateProfile(mapOf(Pair("event_settings", settings)))
                        viewModel.handleResult(result)
                    }
                } else {
                    // With a stored identifier the change goes through a SettingsUpdateRequest
                    // wrapped in safeApiCall, and its result reaches handleResult as on the
                    // profile route.
                    val settingsRepository = viewModel.settingsRepository
                    val settings = mapOf(Pair("general_updates", enabled))
                    val result = CoreExtensions.safeApiCall(SettingsUpdateRequest(settingsRepository, settings, null, 8))
                    viewModel.handleResult(result)
                }
                // The flag stays true for 200 ms after the result is handled, so even an instant
                // reply shows loading briefly.
                delay(200L)
                loading.value = false
            }
            // Same flow as id 0, with the live_tracking_updates key in place of general_updates.
            1 -> {
                val viewModel = this.viewModel
                val loading = viewModel.mutableLoading
                loading.value = true
                val preferences: SharedPreferences = c2_2.f
                val uniqueIdentifier = preferences.getString("unique_identifier", null)
                val enabled = this.enabled
                if (uniqueIdentifier == null) {
                    if (c2_2.t()) {
                        val profileRepository = viewModel.profileRepository
                        val settings = LinkedHashMap<String, Any?>()
                        settings["live_tracking_updates"] = enabled
                        val result = profileRepository.updateProfile(mapOf(Pair("event_settings", settings)))
                        viewModel.handleResult(result)
                    }
                } else {
                    val settingsRepository = viewModel.settingsRepository
                    val settings = mapOf(Pair("live_tracking_updates", enabled))
                    val result = CoreExtensions.safeApiCall(SettingsUpdateRequest(settingsRepository, settings, null, 8))
                    viewModel.handleResult(result)
                }
                delay(200L)
                loading.value = false
            }
            else -> {
                val viewModel = this.viewModel
                val loading = viewModel.mutableLoading
                loading.value = true
                // This branch makes no identifier check and always calls the profile repository.
                val profileRepository = viewModel.profileRepository
                val result = profileRepository.setUpdatesEnabled(this.enabled)
                viewModel.handleResult(result)
                delay(200L)
                loading.value = false
            }
        }
    }
}
