package marker

import java.time.ZonedDateTime

/** A participant's position on the map at [time]. */
data class TrackPoint(val latitude: Double, val longitude: Double, val time: ZonedDateTime?)
