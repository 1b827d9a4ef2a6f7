package ui.elevation

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class BroadcastReceiverHandler(
    val context: Context,
    val raceRepository: RaceRepository,
    val notificationManager: NotificationManagerCompat,
    val tracker: ScreenTracker,
) : ViewModel() {
    /** The event the screen handles next; cleared once it is handled. */
    val event = MutableLiveData<Any?>()
}
