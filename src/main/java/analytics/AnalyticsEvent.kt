package analytics

/** The tracked event under its other name. */
typealias AnalyticsEvent = app.tracking.AnalyticsEvent
