package tasks

import app.tracking.ParticipantViewModel
import nu.veldezo.event_core.data.model.Participant

/** Called once the participant's GPS tracking has started: hands on to the caller's [callback]. */
class ParticipantTrackingCallback(
    val viewModel: ParticipantViewModel,
    val participant: Participant,
    val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
