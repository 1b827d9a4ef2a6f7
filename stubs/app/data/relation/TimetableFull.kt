package app.data.relation

import app.data.local.TimeSlotEntity
import app.data.local.Timetable

/** Stand-in for the Close chat SDK's timetable with its slots (a Room relation; the SDK is not served). */
class TimetableFull {
    lateinit var timetable: Timetable
    var timeSlots: List<TimeSlotEntity> = emptyList()
}
