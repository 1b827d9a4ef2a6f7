package app.events

/** A tracked event under the name the tracking map imports. */
typealias AnalyticsEvent = app.tracking.AnalyticsEvent
