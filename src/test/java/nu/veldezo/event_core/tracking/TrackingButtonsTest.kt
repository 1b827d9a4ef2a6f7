/*
 * Robolectric tests that open the tracking map against a local ApiServer, tap its buttons and
 * check the results in view model state, the stored GPS session, the requests the server recorded,
 * analytics, navigation and dialogs. Before each test the API base URL returned by server.start()
 * is stored and event 7 is selected, so the app's requests reach this server. Each test opens the
 * map through openTrackingMap, taps with tap, and then waits with idleUntil because most effects
 * finish asynchronously.
 */
package nu.veldezo.event_core.tracking

import android.Manifest
import android.view.View
import apiserver.ApiServer
import app.prefs.PreferenceStore
import app.state.NoAction
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.dropDefaultFactory
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TrackingButtonsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own
     * recorded requests.
     */
    private val server = ApiServer()

    @Before fun start() {
        dropDefaultFactory()
        // This must run before the map opens, or the app would request a different base URL.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
    }

    @After fun stop() {
        server.stop()
        dropDefaultFactory()
    }

    /**
     * The click runs synchronously on the view found in the fragment's layout; requireView throws
     * if the view is not yet created.
     */
    private fun tap(fragment: TrackingMapFragment, id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    /** The own GPS session's buttons (location access granted): pause, start again and stop (once confirmed), each stored and sent. */
    @Test fun theGpsButtonsPauseStartAndStopTheSession() {
        // Location permission is granted before the map opens, so the GPS buttons act on the
        // session.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (_, fragment) = openTrackingMap(server)
        val viewModel = fragment.raceViewModel
        // Starting tracking already sends one "Started" state, so sent() grows 1 → 2 after pause,
        // 3 after start and 4 after the confirmed stop, which matches the list checked at the end.
        runBlocking { viewModel.startTracking(Participant(5, name = "Ann Lee"), Race(3, "10K"), TimingLoop(1), null, GpsTrackingService.Type.DISTANCE) {} }
        // sent() lists the state of each request recorded for participant 5; with no requests it
        // is an empty list, not null.
        fun sent() = server.liveTracking[5L].orEmpty().map { it["state"] }
        fun stored() = runBlocking { viewModel.gpsSessionRepository.getActiveSession() }
        tap(fragment, R.id.button_gps_pause)
        // The test waits on the request count, because the stored state and the request may not
        // both be done right after the click.
        idleUntil { sent().size == 2 }
        assertEquals(GpsSessionState.Paused, stored()!!.state)
        tap(fragment, R.id.button_gps_start)
        idleUntil { sent().size == 3 }
        assertEquals(GpsSessionState.Started, stored()!!.state)
        // stopping asks first: the session runs until the dialog's confirm
        tap(fragment, R.id.button_gps_stop)
        // The looper must run before getLatestDialog can return the confirmation dialog.
        ShadowLooper.idleMainLooper()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Until confirmation the session is unchanged.
        assertEquals(GpsSessionState.Started, stored()!!.state)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Once finished, the session is no longer returned as active, so stored() becomes null.
        idleUntil { stored() == null }
        assertEquals(listOf("Started", "Paused", "Started", "Finished"), sent())
    }

    /** The following button is tracked and opens the followed profiles. */
    @Test fun theFollowingButtonOpensTheFollowing() {
        val (host, fragment) = openTrackingMap(server)
        tap(fragment, R.id.button_following)
        assertEquals("live_tracking_click_following", fragment.trackingViewModel.analytics.tracker.events.last().name)
        assertEquals(R.id.followingFragment, host.navController.currentDestination?.id)
    }

    /** The markers button turns markers on first, then off; the auto focus button stops the polling while it runs, else starts it. */
    @Test fun theMarkersAndAutoFocusButtonsToggle() {
        val (_, fragment) = openTrackingMap(server)
        val viewModel = fragment.trackingViewModel
        tap(fragment, R.id.button_markers)
        assertEquals(true, viewModel.showMarkers.value)
        tap(fragment, R.id.button_markers)
        assertEquals(false, viewModel.showMarkers.value)
        // Polling starts by itself once the map opens; waiting first makes the tap below take the
        // stopping branch.
        idleUntil { viewModel.isPollingActive }
        tap(fragment, R.id.button_auto_focus)
        // The stop is seen without idling, so it takes effect within the click.
        assertEquals(false, viewModel.isPollingActive)
        assertEquals(NoAction, viewModel.pendingAction.value)
        tap(fragment, R.id.button_auto_focus)
        idleUntil { viewModel.isPollingActive }
        // Restarting sets the pending action to the current race id value.
        assertEquals(viewModel.raceIdData.value, viewModel.pendingAction.value)
    }

    /** The map settings button opens the settings sheet (camera modes, map types, features) over the map. */
    @Test fun theMapSettingsButtonOpensTheSheet() {
        val (_, fragment) = openTrackingMap(server)
        tap(fragment, R.id.button_map_settings)
        ShadowLooper.idleMainLooper()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.google.android.material.bottomsheet.BottomSheetDialog
        assertEquals(true, sheet.isShowing)
        // The sheet's content is a ComposeView, the first child of the material
        // design_bottom_sheet container; it has no children until composition runs, hence the
        // wait.
        val compose = sheet.findViewById<android.view.ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0) as androidx.compose.ui.platform.ComposeView
        idleUntil { compose.childCount > 0 }
        assertEquals(true, compose.childCount > 0)
    }

    /** "Show me" focuses the participant of the own GPS session on the map; "reset" clears the map's selection. */
    @Test fun showMeFocusesTheOwnParticipant() {
        val (_, fragment) = openTrackingMap(server)
        runBlocking { fragment.raceViewModel.startTracking(Participant(5, name = "Ann Lee"), Race(3, "10K"), TimingLoop(1), null, GpsTrackingService.Type.DISTANCE) {} }
        // The selected participant comes from the started session; "show me" is tapped only once
        // it is set.
        idleUntil { fragment.raceViewModel.selectedParticipant.value != null }
        tap(fragment, R.id.button_show_me)
        idleUntil { fragment.trackingViewModel.selectedParticipantIdLiveData.value != null }
        assertEquals(5L, fragment.trackingViewModel.selectedParticipantIdLiveData.value)
        tap(fragment, R.id.button_reset)
        idleUntil { fragment.trackingViewModel.selectedParticipantIdLiveData.value == null }
        assertEquals(null, fragment.trackingViewModel.selectedParticipantIdLiveData.value)
    }

    /** The race the tracking map shows has its points of interest fetched and kept (TrackingViewModel.onRaceChanged). */
    @Test fun theShownRacesPointsAreFetched() {
        // Points of interest are keyed by the (event 7, race 3) pair.
        server.pois[7L to 3L] = listOf(mapOf("id" to 1, "name" to "Water", "latitude" to 52.05, "longitude" to 4.05))
        val viewModel = openTrackingMap(server).second.trackingViewModel
        // A missing cache entry gives an empty list, so the wait below loops until the fetch is
        // stored.
        fun stored() = runBlocking { viewModel.raceRepository.getPoiCache(3L) }?.pois.orEmpty().map { it.name }
        idleUntil { stored().isNotEmpty() }
        assertEquals(listOf("Water"), stored())
    }
}
