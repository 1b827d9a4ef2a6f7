package preferences

/** The default-preferences holder under the names other code reads it by: one object, PreferenceStore. */
typealias Preferences = app.prefs.PreferenceStore
typealias AppPreferences = app.prefs.PreferenceStore
