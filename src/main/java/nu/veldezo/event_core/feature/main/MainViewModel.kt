package nu.veldezo.event_core.feature.main

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import com.google.android.gms.internal.measurement.c2_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The main activity's state; here the session it ends. */
class MainViewModel : ViewModel(), KoinComponent {
    private val authRepository: AuthRepository by inject()

    /** Signs out: tells the server when [remote] (v2/auth/logout), then drops the stored token. */
    suspend fun logout(remote: Boolean) {
        val token = c2_2.q()
        if (remote && token != null) {
            runCatching { authRepository.api.logout(mapOf("token" to token.value, "refresh_token" to token.refreshToken.orEmpty())) }
        }
        c2_2.defaultPreferences.edit().remove("token").commit()
    }
}
