package nu.veldezo.event_core.data.model

/** A component of the explore screen's header. */
abstract class ExploreHeaderComponent
