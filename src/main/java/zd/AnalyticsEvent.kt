package zd

/** A tracked analytics event. */
typealias AnalyticsEvent = app.tracking.AnalyticsEvent
