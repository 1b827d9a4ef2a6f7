package analytics

/** A tracked event's properties under the name the explore screen's click uses. */
typealias AnalyticsParams = AnalyticsProperties
