package sync

import app.data.remote.SyncBody
import app.prefs.PreferenceStore
import network.ApiClient
import network.ApiResults

/** Asks the API to sync the selected event's data. */
object SyncManager {
    suspend fun sync(force: Boolean) {
        ApiResults.handle(ApiResults.safeCall { ApiClient.startupApi.sync(SyncBody(PreferenceStore.getSelectedEventId(), force)) })
    }
}
