package filters

/** The filter screen's adapter (app.filters) under the name its callers use. */
typealias FilterAdapter = app.filters.FilterAdapter
