package nu.veldezo.event_core.feature.main

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.data.repository.ProfileRepository
import com.google.android.gms.internal.measurement.c2_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The main activity's state; here the session it ends (with the signed-in user's profile, kept and stored). */
class MainViewModel(private val profileRepository: ProfileRepository) : ViewModel(), KoinComponent {
    private val authRepository: AuthRepository by inject()

    /** Signs out: tells the server when [remote] (v2/auth/logout), then drops the stored token and the user's profile. */
    suspend fun logout(remote: Boolean) {
        val token = c2_2.q()
        if (remote && token != null) {
            runCatching { app.auth.RequestContinuation(authRepository, token.value, token.refreshToken.orEmpty(), 0).invoke() }
        }
        c2_2.defaultPreferences.edit().remove("token").commit()
        profileRepository.clear()
    }
}
