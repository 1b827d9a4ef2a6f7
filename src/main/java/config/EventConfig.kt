package config

import app.prefs.PreferenceStore

object EventConfig {
    /** The selected event's id, -1 when none. */
    fun defaultEventId(): Long = PreferenceStore.getSelectedEventId() ?: -1L
}
