package helper

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class CoroutineHelper(
    val tracker: ScreenTracker,
) : ViewModel()
