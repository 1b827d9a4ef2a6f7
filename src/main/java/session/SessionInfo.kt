package session

/** The app's session under its other name. */
typealias SessionInfo = app.session.SessionInfo
