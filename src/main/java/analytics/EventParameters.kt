package analytics

/** A tracked event's properties under the name the role screen's analytics use. */
typealias EventParameters = AnalyticsProperties
