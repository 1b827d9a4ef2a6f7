/*
 * Runs one startup sync step for the view model, chosen by type. Types 0 and 1 turn profile and
 * participant LiveData into flows and feed them to CloseChannelRegistrar. Type 2 refreshes the
 * startup repository. Types 3 and 4 run only when c2_2.t() returns true: 3 syncs the profile and
 * handles the API result, and 4 may raise the prompt flag. Any other value sends the push token to
 * the backend.
 */
package app.main.tasks

import Pi.x_2
import Sg.T_2
import Yf.V_2
import androidx.lifecycle.asFlow
import com.google.android.gms.internal.measurement.c2_2
import com.google.firebase.messaging.FirebaseMessaging
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import network.ApiResults
import app.prefs.PreferenceStore
import app.editor.put

public class StartupSyncTask(private val viewModel: StartupViewModel, private val type: Int) {
    public suspend fun run(): Unit {
        when (type) {
            0 -> {
                // Collecting a LiveData flow keeps going until the coroutine is cancelled, so this
                // branch does not return on its own.
                viewModel.profileLiveData.asFlow().collect(CloseChannelRegistrar(viewModel, 0))
            }
            1 -> {
                V_2.i(x_2(viewModel.participantsLiveData.asFlow(), 7)).collect(CloseChannelRegistrar(viewModel, 1))
            }
            2 -> {
                viewModel.startupRepository.refresh()
            }
            3 -> {
                if (!c2_2.t()) {
                    return
                }
                val result = viewModel.profileRepository.syncProfile()
                ApiResults.handle(result)
            }
            4 -> {
                if (!c2_2.t()) {
                    return
                }
                val profile = viewModel.profileRepository.getProfile()
                if (profile != null) {
                    val eventSettings = profile.eventSettings
                    // A prompt needs three things: no settings or hidePrompt off, suppressPrompt
                    // off, and the current time after the stored remind-later time.
                    if ((eventSettings == null || !eventSettings.hidePrompt) && !profile.suppressPrompt &&
                        ZonedDateTime.now().isAfter(PreferenceStore.getNewsletterRemindLaterTime())
                    ) {
                        // For example, with startTime 1000 ms, a check at 100000 ms gives 99000 <
                        // 120000, so nothing is posted; a check at 121000 ms posts.
                        val toMillis = TimeUnit.MINUTES.toMillis(2L)
                        // At most one prompt per two minutes: it needs 120000 ms since
                        // startTime.
                        if (Date().time - viewModel.startTime >= toMillis) {
                            // postValue is used because this step may run off the main thread.
                            viewModel.showPrompt.postValue(true)
                        }
                    }
                }
            }
            else -> {
                // Uses the stored push token, fetching and storing it from Firebase when missing
                try {
                    var pushToken = PreferenceStore.defaultPreferences.getString("push_token", null) ?: ""

                    if (pushToken.isEmpty()) {
                        val token: String = FirebaseMessaging.getInstance().token.await()
                        val editor = PreferenceStore.defaultPreferences.edit()
                        editor.put("push_token" to token)
                        editor.apply()
                        pushToken = token
                    }
                    vl.a_2.a.c("PUSH_TOKEN: %s", pushToken)
                    val result = ApiResults.safeCall(T_2(viewModel.pushTokenRepository, pushToken, null, 1))
                    ApiResults.handle(result)
                } catch (ex: Exception) {
                    // Cancellation is rethrown so the coroutine still stops; any other failure is
                    // only logged.
                    if (ex is CancellationException) {
                        throw ex
                    }
                    vl.a_2.a.d(ex)
                }
            }
        }
    }
}
