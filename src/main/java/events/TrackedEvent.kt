package events

/** The tracked event under the name the role screen's analytics use. */
typealias TrackedEvent = app.tracking.AnalyticsEvent
