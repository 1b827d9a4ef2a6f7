package model

/** The events list's stored filter, under the name its readers use. */
typealias EventFilter = app.data.model.FilterParams
