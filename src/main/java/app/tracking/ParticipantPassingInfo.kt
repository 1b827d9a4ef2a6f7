/*
 * Groups a participant with its optional label, a waiting flag and a distance from the start along
 * the timeline.
 */
package app.tracking

import app.data.repository.ParticipantLabel
import nu.veldezo.event_core.data.model.Participant

data class ParticipantPassingInfo(
    val participant: Participant,
    val participantStats: ParticipantLabel?,
    val isWaiting: Boolean,
    val timelineDistanceFromStart: Double,
)
