/*
 * A single Robolectric test that goes from the app's start to the tracking map: the timeline's
 * participant_started row, then the participant sheet, then "Live tracking". It checks that the
 * elevation chart shows and that the map's view model holds the served elevation points. The
 * server's initializer seeds event 7, stores its address and selects the event, and marks the
 * event's tracking intro as seen.
 */
package nu.veldezo.event_core.tracking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.remote.response.ElevationData
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.tap
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracking map's elevation chart, reached from the app's start: timeline row, participant sheet, "Live tracking". */
@RunWith(RobolectricTestRunner::class)
class ElevationProfileTest {
    private val server = ApiServer().apply {
        events[7L] = mapOf("id" to 7L, "name" to "City Run", "startDate" to "2026-12-20T09:00:00")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        // the event's tracking intro taken as seen, so the map stays shown
        PreferenceStore.defaultPreferences.edit().putString("tracking_intro_shown", "7").apply()
    }

    @After fun stop() = server.stop()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The route sent with the race carries its elevation profile; the map shows it as a chart, stored in the elevation table. */
    @Test fun theMapShowsTheRacesElevationProfile() {
        // A two-point line, the geometry of the route's single segment.
        val line = mapOf("coordinates" to listOf(mapOf("latitude" to 52.0, "longitude" to 4.0), mapOf("latitude" to 52.01, "longitude" to 4.0)))
        // Served as distance and elevation pairs: 0 at 10, 500 at 42, 1100 at 25.
        val elevation = listOf(mapOf("distance" to 0.0, "elevation" to 10.0), mapOf("distance" to 500.0, "elevation" to 42.0), mapOf("distance" to 1100.0, "elevation" to 25.0))
        // The race is DURING and carries its route, with the elevation list beside the segments.
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "state" to "DURING", "route" to mapOf("segments" to listOf(mapOf("geometry" to line)), "elevation" to elevation)))
        // raceId 3 ties Cy to the race; the same map is served by id and inside the timeline
        // update.
        val cy = mapOf("id" to 6, "name" to "Cy Berg", "state" to "DURING", "raceId" to 3)
        server.participantsById[6L] = cy
        server.timelines[7L] = listOf(mapOf("type" to "participant_started", "title" to "Cy Berg started", "participant" to cy))
        val activity = startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var row = waitFor { activity.window.decorView.withText("Cy Berg started") }!!
        // Climbs to the nearest ancestor with a click listener; a non-View parent throws.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The newest participant sheet must be resumed before its Compose content is tapped.
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().lastOrNull()?.takeIf { it.isResumed } }!!
        tap(sheet.binding.infoComposeView, "Live tracking")
        val map = waitFor { host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment }!!
        val chart = map.requireView().findViewById<ComposeView>(R.id.elevation_view)
        // The chart only becomes visible after the profile has loaded.
        idleUntil { chart.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, chart.visibility)
        // A child in the ComposeView shows that content was composed.
        assertTrue(chart.childCount > 0)
        // Built as distance, then elevation, in the order served, so the pairs must match exactly.
        assertEquals(listOf(ElevationData(0.0, 10.0), ElevationData(500.0, 42.0), ElevationData(1100.0, 25.0)),
            map.trackingViewModel.elevationProfile.value!!.elevationData)
    }
}
