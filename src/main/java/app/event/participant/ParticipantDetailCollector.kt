/*
 * Receives values from the detail view model's flows and applies them to the fragment. Kind 0
 * reads each value as TrackingData, starts a motion action and publishes the selected participant
 * to the map controller. Any other kind reads the value as a nullable Race and updates the route
 * card.
 */
package app.event.participant

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.map.geo.MapMarkerUtils
import motion.TrackingMotionAction
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import app.tracking.TrackingData

class ParticipantDetailCollector(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val trackingData = value as TrackingData
                val viewModel = fragment.detailViewModel
                val context = fragment.requireContext()
                // The action runs in viewModelScope, so emit does not wait for it before updating
                // the map controller.
                viewModel.viewModelScope.launch(
                    block = TrackingMotionAction(trackingData, viewModel, context, null, 6))
                val participantId = fragment.detailViewModel.participantId
                // -1 means no participant is selected
                fragment.detailViewModel.mapController.value = if (participantId != -1L) participantId else null
            }
            else -> {
                val race = value as Race?
                if (race != null) {
                    fragment.apply {
                        // A race with no route points skips drawing, and the visibility line below
                        // then hides the route card.
                        if (race.routePoints.isNotEmpty()) {
                            MapMarkerUtils.drawRoute(
                                requireContext(), map, race.timelines,
                                race.routePoints, binding.routeContainer, onComplete = RouteCallback(fragment, 2))
                        }
                        // This is hidden once any non-null race arrives, with or without a route.
                        // A null race leaves the loading view as it is.
                        binding.loadingContainer.isGone = true
                        binding.routeContainer.isVisible = race.routePoints.isNotEmpty()
                    }
                }
            }
        }
    }
}
