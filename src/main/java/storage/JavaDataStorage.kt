package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * A preferences DataStore for callers that read and edit it by key: J_2 kind 23 edits it (one edit at a time
 * on a thread, [editInProgress]), kind 24 reads one key's value.
 */
class JavaDataStorage(val dataStore: DataStore<Preferences>) {
    /** Whether this thread is inside an edit's transform. */
    val editInProgress = ThreadLocal<Boolean>()
}
