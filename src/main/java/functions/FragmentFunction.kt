package functions

/** A screen's callback under another name: the one-argument callbacks.CallbackDispatcher (kind 16 the QR sheet's code, 23 the GPS step's state). */
typealias FragmentFunction = callbacks.CallbackDispatcher
