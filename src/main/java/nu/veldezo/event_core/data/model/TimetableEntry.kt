package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/** A timetable row: what happens ([title]) at [time] in a race's programme. */
data class TimetableEntry(val id: Long, val time: ZonedDateTime, val title: String) : TimetableItem()
