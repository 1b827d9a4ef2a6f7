package L2

/** androidx.datastore's MutablePreferences (the Preferences implementation) under its obfuscated name. */
typealias b_2 = androidx.datastore.preferences.core.MutablePreferences
