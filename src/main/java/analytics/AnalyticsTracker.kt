package analytics

/** The app's analytics service under its other name. */
typealias AnalyticsTracker = nu.veldezo.shared.analytics.Analytics
