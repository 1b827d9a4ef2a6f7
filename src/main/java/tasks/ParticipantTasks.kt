package tasks

import app.tracking.Finished2
import app.tracking.ParticipantAction
import app.tracking.ParticipantViewModel
import app.tracking.PausedState
import app.tracking.StartedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.GpsSessionState

/**
 * The participant view model's jobs for a participant's state; kind 8 (the tracking job) brings the GPS session held in
 * line with [action]: a paused participant pauses it, a racing one resumes a paused one, a finished one ends it.
 */
class ParticipantTasks(val action: ParticipantAction, val viewModel: ParticipantViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> {
                viewModel.trackingJob = scope.coroutineContext[Job]
                val repository = viewModel.gpsSessionRepository
                when (action) {
                    is PausedState -> if (action.gpsEnabled) repository.pauseTracking()
                    is StartedState -> if (!action.gpsEnabled) {
                        repository.getActiveSession()?.takeIf { it.state == GpsSessionState.Paused }?.let { repository.startTracking(it) }
                    }
                    is Finished2 -> repository.stopTracking()
                    else -> Unit
                }
            }
        }
    }
}
