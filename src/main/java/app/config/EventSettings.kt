package app.config

/** The active event's store under another name. */
typealias EventSettings = app.state.EventStore
