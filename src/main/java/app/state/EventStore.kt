package app.state

import app.session.SessionInfo
import nu.veldezo.event_core.data.model.Event

/** The active event under its other name (SessionInfo). */
object EventStore {
    fun currentEventId(): Long = SessionInfo.event.value?.id ?: SessionInfo.getEventId()

    fun setEvent(event: Event) = SessionInfo.event.postValue(event)
}
