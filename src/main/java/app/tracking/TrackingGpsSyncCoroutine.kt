/*
 * Runs one sync pass for a participant as a suspend block, bracketed by onSyncStarted and
 * onSyncFinished on the view model. With no active GPS session it starts timeline tracking,
 * handing the callback to ParticipantTrackingCallback. With an active session it only syncs the
 * participant's tracking data. onSyncFinished is reached only if the chosen branch returns
 * normally.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import tasks.ParticipantTrackingCallback

class TrackingGpsSyncCoroutine(
    val viewModel: ParticipantViewModel,
    val participant: Participant,
    val race: Race,
    val loop: TimingLoop,
    val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onSyncStarted()
        val session = viewModel.gpsSessionRepository.getActiveSession()
        if (session == null) {
            // Without a live session, tracking is started from the participant's start time
            viewModel.startTracking(
                participant,
                race,
                loop,
                participant.startTime,
                GpsTrackingService.Type.TIMELINE,
                ParticipantTrackingCallback(viewModel, participant, callback)
            )
        } else {
            viewModel.trackingRepository.sync(participant.id)
        }
        viewModel.onSyncFinished()
    }
}
