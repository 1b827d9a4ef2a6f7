package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.local.ShortcutDao
import app.data.model.Selection
import app.session.SessionInfo
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.ListShortcut
import app.data.remote.ShortcutApi
import dao.EventShortcutDao

/** The event's shortcuts kept on the phone (synced by [ShortcutSyncJob]). */
class LocalDataSource(val shortcutApi: ShortcutApi, val shortcutDao: ShortcutDao, val shortcutListDao: EventShortcutDao) {
    /** The event's stored shortcut list. */
    fun observeShortcuts(): LiveData<List<ListShortcut>> =
        liveData { emit(shortcutListDao.getShortcuts(SessionInfo.getEventId())?.items.orEmpty()) }

    /** Stores the event's shortcut list. */
    suspend fun save(selection: Selection) = shortcutListDao.addShortcuts(selection)

    /** Fetches the event's shortcut list and stores it (the sync of [timestamp]). */
    suspend fun syncShortcuts(timestamp: Long): ApiResult<Any> = ApiResults.safeCall { ShortcutSyncJob(this, -1, 1).run() }
}
