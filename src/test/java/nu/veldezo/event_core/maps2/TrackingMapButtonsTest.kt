/*
 * Opens the tracking map through openTrackingMap against a local ApiServer. It checks that the
 * bottom navigation's info item logs an analytics event and navigates to
 * jalnoRexBottomSheetFragment with raceId 3. It also checks that a user gesture pauses the camera
 * following for ten seconds. Setup and teardown point api_base_url at the server, select event 7,
 * and stop the server afterwards.
 */
package nu.veldezo.event_core.maps2

import apiserver.ApiServer
import app.prefs.PreferenceStore
import app.tracking.TrackingMapCallbacks
import nu.veldezo.event_core.R
import nu.veldezo.event_core.dropDefaultFactory
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.tracking.openTrackingMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TrackingMapButtonsTest {
    private val server = ApiServer()

    @Before fun start() {
        dropDefaultFactory()
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
    }

    @After fun stop() {
        server.stop()
        dropDefaultFactory()
    }

    /** The bottom navigation's info item (TrackingMapCallbacks) is tracked and opens the race's details with its id. */
    @Test fun theInfoItemOpensTheRaceDetails() {
        val (host, fragment) = openTrackingMap(server)
        // Setting selectedItemId calls the bottom navigation's item listener just as a tap would.
        fragment.binding.bottomNavigation.selectedItemId = R.id.menu_info
        ShadowLooper.idleMainLooper()
        assertEquals("live_tracking_click_race_info", fragment.trackingViewModel.analytics.tracker.events.last().name)
        assertEquals(R.id.jalnoRexBottomSheetFragment, host.navController.currentDestination?.id)
        assertEquals(3L, host.navController.currentBackStackEntry?.arguments?.getLong("raceId"))
    }

    /** A user's gesture on the map pauses the camera's following for 10 s; a move the app makes leaves it. */
    @Test fun aGesturePausesFollowingForTenSeconds() {
        val (_, fragment) = openTrackingMap(server)
        val follow = fragment.trackingViewModel.cameraFollow
        // The reason 3 is the Maps SDK's developer-animation code, a move the app makes itself, so
        // following stays on.
        TrackingMapCallbacks(fragment, 3).onCameraMoveStarted(3)
        assertEquals(false, follow.isUserMoving)
        // The reason 1 is the gesture code, which starts the pause.
        TrackingMapCallbacks(fragment, 3).onCameraMoveStarted(1)
        assertEquals(true, follow.isUserMoving)
        // After 9 s of looper time the pause still holds.
        ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(true, follow.isUserMoving)
        // One more second reaches 10 s, and the pause ends.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(false, follow.isUserMoving)
    }
}
