package nu.veldezo.event_core.data.model

/** A row of the timetable. */
abstract class TimetableItem
