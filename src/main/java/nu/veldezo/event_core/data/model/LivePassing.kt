package nu.veldezo.event_core.data.model

import java.time.Duration
import java.time.ZonedDateTime

/** A participant passing a timing point (row of live_passing; the API sends the same fields). */
data class LivePassing(
    val id: Int,
    val participantId: Long,
    val passingTime: ZonedDateTime,
    val speed: Double,
    val timelineName: String?,
    val raceId: Int,
    val distanceFromStart: Double,
    val lap: Int,
    // The stored row's other columns (LivePassingLoader): the loop passed (timeline), the delay, the participant (participant_*)
    val timingLoop: TimingLoop? = null,
    val delayedTime: Duration? = null,
    val participant: Participant? = null,
) {
    /** The stored row in the column order LivePassingLoader reads. */
    constructor(
        id: Int, participant: Participant, passingTime: ZonedDateTime, speed: Double, timeline: TimingLoop, timelineName: String?,
        raceId: Int, distanceFromStart: Double, lap: Int, delayedTime: Duration?
    ) : this(id, participant.id, passingTime, speed, timelineName, raceId, distanceFromStart, lap, timeline, delayedTime, participant)
}
