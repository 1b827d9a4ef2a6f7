/*
 * Checks the subscription gate of the tracking view model in three stages. These are signed out,
 * signed in with nothing bought, and signed in with a subscription running from yesterday to
 * tomorrow. A fresh view model is built for each check, with dependencies from the application's
 * component, so each call reads the stored token and server data as they stand at that moment.
 */
package nu.veldezo.event_core.screens

import androidx.lifecycle.SavedStateHandle
import apiserver.ApiServer
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dranetro.TracxPlusViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.ParticipantsRepository
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class TracxPlusCheckTest {
    private val server = ApiServer()

    @After fun stop() = server.stop()

    private fun viewModel(): TracxPlusViewModel {
        val app = RuntimeEnvironment.getApplication()
        // The application's generated component supplies the race repository and payment API, and
        // the casts give their concrete types.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
        return TracxPlusViewModel(SavedStateHandle(mapOf("participantId" to 11L)), app, ParticipantsRepository(),
            component.provideRaceRepositoryProvider.get() as app.data.repository.RaceRepository, component.provideInAppPaymentsApiProvider.get() as payments.InAppPaymentsApi)
    }

    @Test fun anUnpaidAccountIsRefusedAndAPaidOneLetIn() = runBlocking {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        assertFalse(viewModel().isSubscribed()) // signed out
        // The stored token has the value abc; the subscriptions below are keyed by "Bearer abc".
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        assertFalse(viewModel().isSubscribed()) // nothing bought
        // The window spans one day on either side of now, so it is active during the test.
        server.subscriptions["Bearer abc"] = mapOf("subscriptions" to listOf(mapOf("startsAt" to ZonedDateTime.now().minusDays(1).toString(),
            "endsAt" to ZonedDateTime.now().plusDays(1).toString())))
        assertTrue(viewModel().isSubscribed())
    }
}
