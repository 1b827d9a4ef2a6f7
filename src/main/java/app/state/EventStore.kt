package app.state

import app.session.SessionInfo
import nu.veldezo.event_core.data.model.Event

/** The active event under its other name (SessionInfo). */
object EventStore {
    /** The selected event (the one chosen last); the event in memory only while none is selected. */
    fun currentEventId(): Long = SessionInfo.getEventId().takeIf { it != -1L } ?: SessionInfo.event.value?.id ?: -1L

    fun setEvent(event: Event) = SessionInfo.event.postValue(event)
}
