/*
 * Robolectric tests for the tracking map fragment and the classes around it: latest passings
 * placed on a race route, a race picked through a fragment result, the map settings listener, and
 * the GPS session driven by TrackingGpsSyncCoroutine and TrackingGpsStateMapper. Each test starts
 * MainActivity with the API pointed at a local ApiServer and event 7 selected. It then sets the
 * nav_main graph on the nav host, navigates to the tracking map (race 3 where an argument is
 * given) and runs the main looper before reading the primary navigation fragment. Asynchronous
 * results are awaited with idleUntil; the server's recorded requests serve as the evidence of what
 * was sent.
 */
package nu.veldezo.event_core.tracking

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.dropDefaultFactory
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.tracking.MapSettingsListener
import app.tracking.ParticipantViewModel
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import app.tracking.TrackingGpsStateMapper
import app.tracking.TrackingGpsSyncCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import tuple.Quadruple

@RunWith(RobolectricTestRunner::class)
class TrackingMapTest {
    private val server = ApiServer()

    @Before fun start() {
        dropDefaultFactory()
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        // the event's tracking intro taken as seen, so the map stays shown
        PreferenceStore.defaultPreferences.edit().putString("tracking_intro_shown", "7").apply()
    }

    @After fun stop() {
        server.stop()
        dropDefaultFactory()
    }

    /**
     * This builds one passing as the API returns it; timelineName comes from the distance, for
     * example 1500.0 → "1500 m", and that name is how the test tells passings apart.
     */
    private fun passing(id: Int, participantId: Int, time: String, distance: Double, raceId: Int = 3) = mapOf(
        "id" to id, "participantId" to participantId, "passingTime" to time, "speed" to 10.0, "timelineName" to "${distance.toInt()} m",
        "raceId" to raceId, "distanceFromStart" to distance, "lap" to 1,
    )

    /** The tracking map of a race holds each of its participants' latest passing from the API, the furthest first, placed on the route. */
    @Test fun theMapHoldsItsParticipantsLatestPositions() {
        // The route is three points due north along longitude 4.0, at 52.0, 52.005 and 52.01.
        val line = mapOf("coordinates" to listOf(mapOf("latitude" to 52.0, "longitude" to 4.0), mapOf("latitude" to 52.005, "longitude" to 4.0), mapOf("latitude" to 52.01, "longitude" to 4.0)))
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "route" to mapOf("segments" to listOf(mapOf("geometry" to line)))), mapOf("id" to 4, "name" to "5K"))
        // Participant 5 has two passings; only the later one (1500 m at 10:05) is expected on the
        // map.
        server.passings[5L] = listOf(passing(1, 5, "2026-06-01T10:00:00Z", 0.0), passing(2, 5, "2026-06-01T10:05:00Z", 1500.0))
        server.passings[6L] = listOf(passing(3, 6, "2026-06-01T10:04:00Z", 500.0))
        // Participant 8 passes in race 4, so it is expected to be absent from race 3's map.
        server.passings[8L] = listOf(passing(4, 8, "2026-06-01T10:06:00Z", 900.0, raceId = 4))
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.trackingMapFragment, Bundle().apply { putLong("raceId", 3L) })
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
        val viewModel = fragment.trackingViewModel
        // The wait needs both the participant list and the toolbar title; the value is cast
        // because its element type is not known here.
        idleUntil { ((viewModel.participantsLive.value as List<*>?)?.size ?: 0) >= 2 && !fragment.binding.toolbar.title.isNullOrEmpty() }
        @Suppress("UNCHECKED_CAST") val latest = viewModel.participantsLive.value as List<LivePassing>
        // The order 5 then 6 follows distance, 1500 m before 500 m, and not passing time.
        assertEquals(listOf(5L to "1500 m", 6L to "500 m"), latest.map { it.participantId to it.timelineName })
        assertEquals("10K", fragment.binding.toolbar.title.toString())
        // The expected positions are the route's end point for participant 5 and its middle point
        // for participant 6.
        assertEquals(LatLng(52.01, 4.0), viewModel.mapVC.findParticipantPosition(5L))
        assertEquals(LatLng(52.005, 4.0), viewModel.mapVC.findParticipantPosition(6L))
    }

    /** A race picked in a sheet ("request_selected_race") is the map's race, with its status when not live (TrackingObserver); a closed sheet selects the tracking tab again (TrackingResultListener). */
    @Test fun aRacePickedInASheetIsShown() {
        // Race 3 is live (DURING) and race 4 is over (AFTER); the status view is expected to be
        // hidden only for the live race.
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "state" to "DURING"), mapOf("id" to 4, "name" to "5K", "state" to "AFTER"))
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.trackingMapFragment, Bundle().apply { putLong("raceId", 3L) })
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
        idleUntil { fragment.binding.toolbar.title?.toString() == "10K" }
        assertEquals(android.view.View.GONE, fragment.binding.raceStatusView.visibility)
        // The result is set on the nav host's child fragment manager with race 4 under
        // key_selected_race, as a sheet would set it.
        host.childFragmentManager.setFragmentResult("request_selected_race", Bundle().apply { putLong("key_selected_race", 4L) })
        idleUntil { fragment.binding.toolbar.title?.toString() == "5K" }
        assertEquals("5K", fragment.binding.toolbar.title.toString())
        assertEquals(android.view.View.VISIBLE, fragment.binding.raceStatusView.visibility)
        fragment.binding.bottomNavigation.selectedItemId = R.id.menu_info
        host.childFragmentManager.setFragmentResult("sheet_closed", Bundle())
        // This is checked without idling, so the tab is reselected while the "sheet_closed" result
        // is delivered.
        assertEquals(R.id.menu_tracking, fragment.binding.bottomNavigation.selectedItemId)
    }

    /** The map settings (MapSettingsListener): a camera mode reaches the map controllers through the map view model's flow (TrackingMapCollector), a type is kept, the wind switched on and off. */
    @Test fun theMapSettingsApply() {
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.trackingMapFragment, Bundle().apply { putLong("raceId", 3L) })
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
        // closed counts calls on the object passed as the listener's second argument; the four
        // listener invocations below must give 4.
        var closed = 0
        val close = object : Ce.a_2<Unit> { override fun e() { closed++ } }
        // The third argument picks the kind of setting, as used here: 0 for a camera mode, 1 for a
        // map type and 2 for map features.
        MapSettingsListener(fragment, close, 0)(MapViewMode.CHASE)
        // The camera mode goes through a flow, so the looper must run before it can be read; type
        // and features are checked without idling.
        ShadowLooper.idleMainLooper()
        assertEquals(MapViewMode.CHASE, fragment.trackingViewModel.mapVC.viewMode)
        MapSettingsListener(fragment, close, 1)(MapType.SATELLITE)
        assertEquals(MapType.SATELLITE, fragment.mapType)
        MapSettingsListener(fragment, close, 2)(MapFeatures.WIND)
        assertEquals(setOf(MapFeatures.WIND), fragment.subscriptions)
        assertEquals(true, fragment.windAnimator.enabled && fragment.windAnimator.gustTask != null)
        // A second WIND invocation switches the wind off again: it must be disabled and have no
        // gust task.
        MapSettingsListener(fragment, close, 2)(MapFeatures.WIND)
        assertEquals(false, fragment.windAnimator.enabled || fragment.windAnimator.gustTask != null)
        assertEquals(4, closed)
    }

    /** The user's GPS session: started by the sync (no session held), paused and finished with the participant's state; each step stored and sent. */
    @Test fun aGpsSessionIsStartedPausedAndFinished() {
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        // No raceId argument is given; the race for the session is passed to the coroutine
        // directly.
        host.navController.navigate(R.id.trackingMapFragment)
        ShadowLooper.idleMainLooper()
        // The view model is scoped to the primary navigation fragment.
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[ParticipantViewModel::class.java]
        val participant = Participant(5, name = "Ann Lee", state = ParticipantState.DURING)
        val race = Race(3, "10K")
        fun stored() = runBlocking { viewModel.gpsSessionRepository.getActiveSession() }
        var started = false
        // The wait ends only when the request count is reached, the start callback has run and the
        // tracking job is null or no longer active, so the stored state is read after the work
        // finishes.
        fun awaitSent(count: Int) = idleUntil { (server.liveTracking[5L]?.size ?: 0) >= count && started && viewModel.trackingJob?.isActive != true }
        // The sync coroutine runs in the view model's scope; with no session stored it starts one
        // and calls the lambda.
        viewModel.viewModelScope.launch(block = TrackingGpsSyncCoroutine(viewModel, participant, race, TimingLoop(1)) { started = true })
        awaitSent(1)
        assertEquals(true, started)
        assertEquals(GpsSessionState.Started, stored()!!.state)
        // The mapper gets the flag, the participant (now PAUSED), the race and the stored session;
        // the result is expected to be a PausedState with GPS still enabled.
        val paused = TrackingGpsStateMapper(viewModel, 2)(Quadruple(false, participant.copy(state = ParticipantState.PAUSED), race, stored()))
        assertEquals(true, (paused as app.tracking.PausedState).gpsEnabled)
        awaitSent(2)
        assertEquals(GpsSessionState.Paused, stored()!!.state)
        // With a FINISHED participant the result is ignored; the test expects only the third
        // request and the removal of the stored session.
        TrackingGpsStateMapper(viewModel, 2)(Quadruple(false, participant.copy(state = ParticipantState.FINISHED), race, stored()))
        awaitSent(3)
        assertEquals(null, stored())
        assertEquals(listOf("Started", "Paused", "Finished"), server.liveTracking[5L]!!.map { it["state"] })
        // The server reads numbers from the JSON as doubles, so race 3 is compared as 3.0.
        assertEquals(3.0, server.liveTracking[5L]!![0]["raceId"])
    }
}
