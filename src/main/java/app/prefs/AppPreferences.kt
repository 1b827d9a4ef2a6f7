package app.prefs

/** PreferenceStore under the name other code reads it by. */
typealias AppPreferences = PreferenceStore
