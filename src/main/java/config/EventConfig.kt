package config

import app.prefs.PreferenceStore

object EventConfig {
    /** The selected event's id, -1 when none. */
    fun defaultEventId(): Long = PreferenceStore.getSelectedEventId() ?: -1L

    /** The selected event's id under the name the participant sheet reads. */
    fun eventId(): Long = defaultEventId()

    /** The event's primary colour (the session's theme colour). */
    fun primaryColor(): Int = app.session.SessionInfo.primaryColor()
}
