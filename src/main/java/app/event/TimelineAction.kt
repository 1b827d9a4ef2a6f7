package app.event

/** The timeline adapter's listeners without arguments. */
typealias TimelineAction = () -> Unit
