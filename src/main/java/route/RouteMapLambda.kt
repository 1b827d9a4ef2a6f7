package route

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.route.RouteMapFragment

/** The route map's suspend steps ([kind] picks one): 1 loads the event's races with their routes once the map is set up. */
class RouteMapLambda(
    val fragment: RouteMapFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadRaces()
    }
}
