package bridge

/** The event's configuration as the view models are handed it (no member is read yet). */
class EventConfigBridge
