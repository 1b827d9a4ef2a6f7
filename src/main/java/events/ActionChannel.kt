package events

/** A view model's one-off actions for its screen: the app's LiveEvent (3 is its default-arguments mask). */
typealias ActionChannel = livedata.LiveEvent<Any?>
