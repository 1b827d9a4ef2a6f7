package events

/** The tracked event under its other name. */
typealias AnalyticsEvent = app.tracking.AnalyticsEvent
