package state

/** The stored GPS live-tracking session under its other package. */
typealias GpsLiveTrackingSession = entity.GpsLiveTrackingSession
