package Ng

/** The event-list filter. */
typealias FilterParams = app.data.model.FilterParams
