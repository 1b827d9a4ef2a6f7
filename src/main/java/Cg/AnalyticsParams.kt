package Cg

/** A tracked event's parameter (the event it concerns). */
typealias AnalyticsParams = app.tracking.BooleanParam
