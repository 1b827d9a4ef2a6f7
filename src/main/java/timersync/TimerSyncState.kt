package timersync

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.coroutines.ScreenTracker
import app.data.repository.LocalDataSource
import app.data.repository.ShortcutSyncJob
import app.session.SessionInfo
import nu.veldezo.event_core.data.model.ListShortcut

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The shortcut list's view model. */
class TimerSyncState(
    val localDataSource: LocalDataSource,
    val tracker: ScreenTracker,
) : ViewModel() {
    /** The event's shortcuts: the stored list first, then the synced one (a failed sync keeps the stored list). */
    val shortcuts: LiveData<List<ListShortcut>> = liveData {
        val eventId = SessionInfo.getEventId()
        localDataSource.shortcutListDao.getShortcuts(eventId)?.let { emit(it.items) }
        runCatching { ShortcutSyncJob(localDataSource, -1, 1).run() }
        emit(localDataSource.shortcutListDao.getShortcuts(eventId)?.items.orEmpty())
    }
}
