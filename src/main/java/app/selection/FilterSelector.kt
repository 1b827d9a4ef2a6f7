package app.selection

/** The filter screen's tracker (kind 28 of the merged screen tracker). */
typealias FilterSelector = app.coroutines.ScreenTracker
