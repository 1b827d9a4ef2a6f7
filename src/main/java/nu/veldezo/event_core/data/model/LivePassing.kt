package nu.veldezo.event_core.data.model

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
)
