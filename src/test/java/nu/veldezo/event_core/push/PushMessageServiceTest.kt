package nu.veldezo.event_core.push

import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {
    private val server = ApiServer()
    private val service = run {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        Robolectric.buildService(PushMessageService::class.java).create().get()
    }

    @After fun stop() = server.stop()

    /** A new push token goes to the API with the install's identifier; signed out and with none, it is not sent. */
    @Test fun newPushTokenIsSentToTheApi() {
        service.onNewToken("tok-1")
        ShadowLooper.idleMainLooper()
        assertTrue(server.pushTokens.isEmpty())
        c2_2.f.edit().putString("unique_identifier", "install-1").apply()
        service.onNewToken("tok-2")
        idleUntil { server.pushTokens.isNotEmpty() }
        assertEquals(mapOf("token" to "tok-2", "uniqueIdentifier" to "install-1"), server.pushTokens.single())
    }

    /** The service stops right after a new token arrives; the token is still sent. */
    @Test fun theTokenIsSentWhenTheServiceStopsRightAfter() {
        c2_2.f.edit().putString("unique_identifier", "install-1").apply()
        service.onNewToken("tok-3")
        service.onDestroy()
        idleUntil { server.pushTokens.isNotEmpty() }
        assertEquals("tok-3", server.pushTokens.single()["token"])
    }
}
