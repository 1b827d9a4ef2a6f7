/*
 * Observes values for a TrackingMapFragment, and null values are ignored. With caseIndex 0, a Race
 * has its timelines and route points drawn into the fragment's map and marker container. Any other
 * index takes a String and sets it as the title of the visibility menu item.
 */
package app.tracking

import android.view.View
import app.map.geo.MapMarkerUtils
import app.callbacks.RaceMapCallback
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingObserver(
    val fragment: TrackingMapFragment,
    val caseIndex: Int,
) : androidx.lifecycle.O_2 {
    override fun a(o: Any?) {
        when (caseIndex) {
            0 -> {
                if (o != null) {
                    val race = o as Race
                    val context = fragment.requireContext()
                    MapMarkerUtils.drawRoute(
                        context,
                        fragment.map,
                        race.timelines,
                        race.routePoints,
                        fragment.binding.markerContainer,
                        onComplete = RaceMapCallback(20)
                    )
                    // The status view is shown for every race state except RaceState.DURING and is
                    // hidden while the state is DURING.
                    fragment.binding.raceStatusView.visibility =
                        if (race.state != RaceState.DURING) View.VISIBLE else View.GONE
                }
            }

            else -> {
                if (o != null) {
                    val title = o as String
                    fragment.binding.toolbar.menu.findItem(R.id.action_visibility).title = title
                }
            }
        }
    }
}
