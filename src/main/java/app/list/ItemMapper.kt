package app.list

/** Maps a list item to what is shown for it. */
typealias ItemMapper = (Any?) -> Any?
