package app.tracking

/** A tracked event's properties under their other name. */
typealias AnalyticsParams = eventdata.EventData
