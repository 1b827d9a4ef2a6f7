package nu.veldezo.event_core.data.model

/** A race's statistics as the API sends them (the race table keeps them as JSON); nothing reads a member of them. */
typealias RaceStats = Map<String, Any?>
