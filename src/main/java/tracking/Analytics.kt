package tracking

/** A screen's analytics tracker (the participant sheet's injected one, ScreenTracker kind 4). */
typealias Analytics = app.coroutines.ScreenTracker
