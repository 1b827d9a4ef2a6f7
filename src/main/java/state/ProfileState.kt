package state

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import java.io.File

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ProfileState(
    val fileStorage: File,
    val tracker: ScreenTracker,
) : ViewModel()
