package analytics

/** A screen's analytics tracker under its other name. */
typealias Analytics = app.coroutines.ScreenTracker
