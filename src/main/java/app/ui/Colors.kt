package app.ui

import app.session.SessionInfo

/** The session's colours under the name the timeline rows read them by. */
object Colors {
    fun primary(): Int = SessionInfo.primaryColor()
}
