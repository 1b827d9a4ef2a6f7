package nu.veldezo.event_core.racedata

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.R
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

@RunWith(RobolectricTestRunner::class)
class TrackingRaceDataTest {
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

    /** The race the tracking map shows has its points of interest fetched and kept (TrackingViewModel.onRaceChanged). */
    @Test fun theShownRacesPointsAreFetched() {
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K"))
        server.pois[7L to 3L] = listOf(mapOf("id" to 1, "name" to "Water", "latitude" to 52.05, "longitude" to 4.05))
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.trackingMapFragment, Bundle().apply { putLong("raceId", 3L) })
        ShadowLooper.idleMainLooper()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment).trackingViewModel
        fun stored() = runBlocking { viewModel.raceRepository.getPoiCache(3L) }?.pois.orEmpty().map { it.name }
        idleUntil { stored().isNotEmpty() }
        assertEquals(listOf("Water"), stored())
    }
}
