package timersync

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.LocalDataSource

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class TimerSyncHandler(
    val savedStateHandle: SavedStateHandle,
    val localDataSource: LocalDataSource,
    val tracker: ScreenTracker,
) : ViewModel()
