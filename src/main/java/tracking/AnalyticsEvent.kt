package tracking

/** The app's tracked event under its other name. */
typealias AnalyticsEvent = app.tracking.AnalyticsEvent
