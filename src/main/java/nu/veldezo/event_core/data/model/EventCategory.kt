package nu.veldezo.event_core.data.model

/** When an event of the overview takes place. */
enum class EventCategory { TODAY, UPCOMING, FINISHED }
