package L2

/** androidx.datastore's Preferences (one snapshot of the stored preferences). */
typealias PreferencesSnapshot = androidx.datastore.preferences.core.Preferences
