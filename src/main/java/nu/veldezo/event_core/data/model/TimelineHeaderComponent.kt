package nu.veldezo.event_core.data.model

/** A component of the timeline's header. */
abstract class TimelineHeaderComponent
