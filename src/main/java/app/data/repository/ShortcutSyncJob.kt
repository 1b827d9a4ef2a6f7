package app.data.repository

import app.data.model.Selection
import app.session.SessionInfo

/**
 * Syncs shortcuts for one race or the full event list.
 */
class ShortcutSyncJob(
    private val repository: LocalDataSource,
    private val raceId: Long,
    private val mode: Int
) {
    /**
     * Stores the fetched shortcuts and returns what the API delivered.
     */
    suspend fun run(): Any {
        // Only mode 0 fetches a single race shortcut; any other value, negatives included, syncs
        // the full list. Callers must cast the result according to mode.
        return when (mode) {
            0 -> {
                val shortcut = repository.shortcutApi.getRaceShortcut(raceId, SessionInfo.getEventId())
                repository.shortcutDao.addShortcut(shortcut)
                shortcut
            }
            else -> {
                val shortcuts = repository.shortcutApi.getShortcuts(SessionInfo.getEventId())
                // The list request ignores raceId; the stored Selection is the event's.
                repository.shortcutListDao.addShortcuts(Selection(SessionInfo.getEventId(), shortcuts))
                shortcuts
            }
        }
    }
}
