package L2

/** androidx.datastore's Preferences.Key under its obfuscated name. */
typealias d_2<T> = androidx.datastore.preferences.core.Preferences.Key<T>
