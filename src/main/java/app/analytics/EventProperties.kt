package app.analytics

/** A tracked event's properties under the name the tracking map uses. */
typealias EventProperties = eventdata.EventData
