package oa

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Reads a preferences DataStore: SuspendTask kind 7 gives its first snapshot as a map. */
class PreferencesReader(val dataStore: DataStore<Preferences>)
