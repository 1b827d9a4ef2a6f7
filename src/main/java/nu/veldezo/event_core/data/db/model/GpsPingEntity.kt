package nu.veldezo.event_core.data.db.model

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant

/** A GPS position sent for a participant (row of gps_ping). */
data class GpsPingEntity(
    val id: Long,
    val userId: String,
    val participant: Participant,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val timestamp: ZonedDateTime,
    val distanceFromStart: Double,
)
