package app.lambdas

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ClipboardHelper(
    val tracker: ScreenTracker,
) : ViewModel()
