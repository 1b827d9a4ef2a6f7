/*
 * Index 0 and 1 fetch a participant or race by Long id from the view model's repositories. Any
 * other index turns a Quadruple of idle flag, participant, race and live GPS session into the
 * ParticipantAction the screen shows. For a non-idle participant with a race, that mapping also
 * acts on the view model: it may raise the GPS-disabled popup, and it cancels the current tracking
 * job and launches a new ParticipantTasks coroutine for the new action. Every such call therefore
 * restarts that work.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceStore
import events.triggerEvent
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Race
import state.GpsLiveTrackingSession
import tasks.ParticipantTasks
import tuple.Quadruple

/** Lookups by id (index 0 and 1) and the mapping to the current [ParticipantAction] (any other index). */
class TrackingGpsStateMapper(
    val viewModel: ParticipantViewModel,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> return viewModel.participantRepository.getParticipant(o as Long)
            1 -> return viewModel.raceRepository.getRace(o as Long)
            else -> {
                val tuple = o as Quadruple<*, *, *, *>
                val idle = tuple.first as Boolean?
                val participant = tuple.second as Participant?
                val race = tuple.third as Race?
                val session = tuple.fourth as GpsLiveTrackingSession?
                val action: ParticipantAction
                // A missing participant or race gives NoStateHolder and leaves the tracking job
                // untouched; the idle case below returns IdleState, also without side effects.
                if (participant != null && race != null) {
                    if (idle == true) {
                        action = ParticipantAction.IdleState
                    } else {
                        action = when (participant.state) {
                            // Before the start, a live session already means StartedState, and GPS
                            // counts as enabled only when the session's state is Started.
                            ParticipantState.BEFORE ->
                                if (session == null) {
                                    ParticipantAction.InitialState(race)
                                } else {
                                    StartedState(participant, session.state == GpsSessionState.Started)
                                }
                            ParticipantState.DURING, ParticipantState.RESUMED ->
                                StartedState(participant, session != null && session.state == GpsSessionState.Started)
                            ParticipantState.PAUSED ->
                                PausedState(participant, session != null && session.state == GpsSessionState.Started)
                            ParticipantState.AFTER, ParticipantState.FINISHED ->
                                ParticipantAction.FinishedState(participant)
                            else -> ParticipantAction.InitialState(race)
                        }
                        // A missing preference reads as 0, the epoch, which is never after now, so
                        // the popup fires; a stored time still in the future suppresses it.
                        if (action is StartedState && !action.gpsEnabled) {
                            // The popup is shown again once the stored snooze time has passed
                            val time = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(
                                    PreferenceStore.defaultPreferences.getLong("disabled_gps_popup_time", 0L)
                                ),
                                ZoneId.systemDefault()
                            )
                            if (!time.isAfter(ZonedDateTime.now())) {
                                triggerEvent(viewModel.showGpsDisabledPopup)
                            }
                        }
                        // Cancelling first keeps the old job from running alongside the one
                        // launched for the new action.
                        viewModel.trackingJob?.cancel(null)
                        viewModel.trackingJob = null
                        viewModel.viewModelScope.launch(block = ParticipantTasks(action, viewModel, 8))
                    }
                } else {
                    action = ParticipantAction.NoStateHolder
                }
                return action
            }
        }
    }
}
