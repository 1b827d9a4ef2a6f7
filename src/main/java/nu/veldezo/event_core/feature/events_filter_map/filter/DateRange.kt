package nu.veldezo.event_core.feature.events_filter_map.filter

import java.time.ZonedDateTime

/** The dates the event filter keeps events between (either end open). */
data class DateRange(val from: ZonedDateTime? = null, val to: ZonedDateTime? = null)
