package lookup

import app.prefs.PreferenceStore

/** The app's stored settings by key. */
object KeyMapping {
    /** The value the default preferences hold under [key], null when none. */
    fun fromKey(key: String): Any? = PreferenceStore.defaultPreferences.all[key]
}
