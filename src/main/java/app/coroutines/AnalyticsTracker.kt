package app.coroutines

/** The view models' name for their screen tracker (M13: ScreenTracker is passed for it). */
typealias AnalyticsTracker = ScreenTracker
