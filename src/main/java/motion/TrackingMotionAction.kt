package motion

import android.content.Context
import app.event.participant.ParticipantViewModel
import app.tracking.TrackingData
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Race

/**
 * Kind 6: the participant sheet's map follows the participant on new tracking data: the map controller places them
 * on their race's route by their latest passings, and the camera moves to that place. Nothing moves before the
 * route is drawn (no map yet) or while the participant has no place.
 */
class TrackingMotionAction(
    val trackingData: TrackingData,
    val viewModel: ParticipantViewModel,
    val context: Context,
    unused: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.mapController
        controller.race = viewModel.livePassing.value as Race?
        controller.setParticipants(viewModel.livePassingLiveData.value.orEmpty())
        val position = controller.findParticipantPosition(viewModel.participantId) ?: return
        controller.map?.animateCamera(CameraUpdateFactory.newLatLng(position))
    }
}
