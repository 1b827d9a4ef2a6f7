package nu.veldezo.event_core.feature.push

import androidx.lifecycle.J_2
import app.di.ApplicationComponent
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.PushTokenRepository

/** The app's push service: each new push token is sent to the API (J_2 kind 22). */
class PushMessageService : FirebaseMessagingService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The push token's repository (the singleton component's binding 29). */
    val pushTokenRepository: PushTokenRepository by lazy {
        ((application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent)
            .provideAccountManagerProvider.get() as PushTokenRepository
    }

    override fun onNewToken(token: String) {
        scope.launch(NonCancellable, block = J_2(this, token, null, 22))
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
