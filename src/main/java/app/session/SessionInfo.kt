package app.session

import app.prefs.PreferenceStore

object SessionInfo {
    /** The selected event's id, -1 when none. */
    fun getEventId(): Long = PreferenceStore.getSelectedEventId() ?: -1L
}
