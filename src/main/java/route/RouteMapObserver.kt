package route

import androidx.lifecycle.Observer
import data.LoadedState
import nu.veldezo.event_core.feature.route.RouteMapFragment
import routing.RaceRoute

/** The route map's observers ([kind] picks one): 0 moves the camera onto the loaded race's route. */
class RouteMapObserver(val fragment: RouteMapFragment, val kind: Int) : Observer<LoadedState<RaceRoute>> {
    override fun onChanged(value: LoadedState<RaceRoute>) {
        fragment.zoomToBounds(value.value.race.routePoints)
    }
}
