package events

import app.session.SessionInfo

/** The selected event under the weather store's name: the session's event. */
object EventState {
    val selectedEvent get() = SessionInfo.event
}
