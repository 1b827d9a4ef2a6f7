package nu.veldezo.event_core.data.model

/** The event's own app as the API sends it (the event table keeps it as JSON); no field of it is read. */
class Application
