package items

/** A list screen's state: its items, null before any are loaded. */
typealias ListResult = ui.ListState
