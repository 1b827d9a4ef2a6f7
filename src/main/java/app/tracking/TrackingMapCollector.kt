/*
 * Collects flows from the tracking map fragment's view model and passes each value to a
 * MapUpdateAction, with the flow and action index chosen by caseIndex. The lifecycle cases hand a
 * fresh collector to repeatOnLifecycle. That collector starts when the view lifecycle reaches the
 * given state and is cancelled when it falls below it.
 */
package app.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Cases 0, 1, 3 and 5 collect a view model flow into a [MapUpdateAction];
 * cases 2, 4 and the default one repeat case 1, 3 or 5 while the view lifecycle
 * is at least resumed or started.
 */
class TrackingMapCollector(
    private val fragment: TrackingMapFragment,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused, and each branch suspends until its collect or
     * repeatOnLifecycle call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                fragment.viewModel.mapEvents.collect(MapUpdateAction(fragment, 0))
            }

            1 -> {
                fragment.viewModel.mapState.collect(MapUpdateAction(fragment, 1))
            }

            2 -> {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                // The collector runs only while the view is resumed and is started again on each
                // resume.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TrackingMapCollector(fragment, 1))
            }

            3 -> {
                // From here on, caseIndex and the action index differ: case 3 feeds action 2.
                fragment.viewModel.cameraState.collect(MapUpdateAction(fragment, 2))
            }

            4 -> {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                // For example, caseIndex 4 runs collector 3, which collects cameraState into
                // action 2 while resumed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TrackingMapCollector(fragment, 3))
            }

            5 -> {
                fragment.viewModel.markersState.collect(MapUpdateAction(fragment, 3))
            }

            else -> {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                // Any index outside 0 to 5 lands here and collects markersState from STARTED, a
                // wider window than RESUMED.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, TrackingMapCollector(fragment, 5))
            }
        }
    }
}
