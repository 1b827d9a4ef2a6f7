package handlers

/** The function observer under another name. */
typealias FunctionObserver = tracking.FunctionObserver
