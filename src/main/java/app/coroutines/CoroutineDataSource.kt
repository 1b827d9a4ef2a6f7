package app.coroutines

import androidx.lifecycle.ViewModel
import app.data.repository.NotificationsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class CoroutineDataSource(
    val notificationsRepository: NotificationsRepository,
    val tracker: ScreenTracker,
) : ViewModel()
