package app.state

/** No pending action (what a stopped auto focus leaves). */
object NoAction
