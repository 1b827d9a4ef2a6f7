package nu.veldezo.event_core.core

import android.location.Address
import android.location.Geocoder
import org.robolectric.RuntimeEnvironment
import app.map.geo.reverseGeocodeSuspend
import app.tracking.PausedState
import app.tracking.StartedState
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** The tracking screen's state flags and reverse geocoding's error path. */
@RunWith(RobolectricTestRunner::class)
class TrackingStateTest {
    @Test fun gpsSettingFollowsTheSession() {
        val p = Participant(1L)
        assertEquals(listOf(true, true, true), StartedState(p, true).run { listOf(showGpsStartButton, showBeacon, showGpsTrackingSetting) })
        assertEquals(listOf(false, false, true), PausedState(p, false).run { listOf(showGpsStartButton, showGpsTrackingSetting, showBibNumberSetting) })
    }

    @Test fun failedLookupIsNull() = runBlocking {
        // a latitude out of range makes the geocoder throw; the error is logged and read as no address
        assertNull(reverseGeocodeSuspend(Geocoder(RuntimeEnvironment.getApplication()), -91.0, 0.0))
    }

    @Test fun geocoderErrorIsNull() {
        // the geocoder reports an error (e.g. no network) to its listener: the lookup ends with no address
        val geocoder = Geocoder(RuntimeEnvironment.getApplication())
        shadowOf(geocoder).setErrorMessage("service not available")
        var result: Result<Address?>? = null
        suspend { reverseGeocodeSuspend(geocoder, 52.0, 4.0) }.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        assertEquals(Result.success(null), result)
    }
}
