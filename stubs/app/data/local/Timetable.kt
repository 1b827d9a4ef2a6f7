package app.data.local

import java.util.Date

/** Stand-in for the Close chat SDK's timetable row (table timetable; the SDK is not served). */
data class Timetable(
    val uuid: String?,
    val beginTimeColor: String?,
    val endTimeColor: String?,
    val nameColor: String?,
    val backgroundColor: String?,
    val separatorColor: String?,
    val arrowColor: String?,
    val countdownTimeColor: String?,
    val countdownNameColor: String?,
    val displayEndTimes: Boolean,
    val displayDates: Boolean,
    val hideWidgetAt: Date?,
)

/** Stand-in for the Close chat SDK's timetable slot row (table timetable_time_slot). */
data class TimeSlotEntity(
    val uuid: String?,
    val timetableUuid: String?,
    val beginTime: Date?,
    val endTime: Date?,
    val name: String?,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int,
)
