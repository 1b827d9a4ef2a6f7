package nu.veldezo.event_core.tracking

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.config.EventSettings
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import org.robolectric.shadows.ShadowLooper

/** The tracking map of race 3 (a race of event 7 that [server] holds, running), opened in MainActivity once its race is known. */
fun openTrackingMap(server: ApiServer): Pair<NavHostFragment, TrackingMapFragment> {
    server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "state" to "DURING"))
    val host = startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // the event's tracking intro taken as seen, so the map stays shown
    PreferenceStore.defaultPreferences.edit().putString("tracking_intro_shown", "${EventSettings.currentEventId()}").apply()
    host.navController.setGraph(R.xml.nav_main)
    host.navController.navigate(R.id.trackingMapFragment, Bundle().apply { putLong("raceId", 3L) })
    ShadowLooper.idleMainLooper()
    val fragment = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
    idleUntil { fragment.trackingViewModel.raceIdData.value != null }
    return host to fragment
}
