package eventparams

/** A tracked event's properties under another name. */
typealias BooleanParam = analytics.AnalyticsProperties
