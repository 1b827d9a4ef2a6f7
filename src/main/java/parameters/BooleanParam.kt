package parameters

/** A tracked event's properties under another name (the decompiled default-arguments form). */
typealias BooleanParam = analytics.AnalyticsProperties
