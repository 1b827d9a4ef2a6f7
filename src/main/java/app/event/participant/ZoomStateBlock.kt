package app.event.participant

import androidx.lifecycle.LiveDataScope
import nu.veldezo.event_core.feature.tracking.MapViewMode

/** Kind 0: the camera mode the sheet's map controller is in. */
class ZoomStateBlock(val viewModel: ParticipantViewModel, unused: Any?, val kind: Int) : suspend (LiveDataScope<MapViewMode?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<MapViewMode?>) {
        scope.emit(viewModel.mapController.viewMode)
    }
}
