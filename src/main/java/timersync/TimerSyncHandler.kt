package timersync

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.coroutines.ScreenTracker
import app.data.repository.LocalDataSource
import app.data.repository.ShortcutSyncJob
import nu.veldezo.event_core.data.model.Shortcut

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The shortcut sheet's view model. */
class TimerSyncHandler(
    val savedStateHandle: SavedStateHandle,
    val localDataSource: LocalDataSource,
    val tracker: ScreenTracker,
) : ViewModel() {
    /** The race's shortcut card (argument "raceId"), fetched and stored; null when it cannot be had. */
    val shortcut: LiveData<Shortcut?> = liveData {
        emit(runCatching { ShortcutSyncJob(localDataSource, savedStateHandle.get<Long>("raceId") ?: -1L, 0).run() as Shortcut }.getOrNull())
    }
}
