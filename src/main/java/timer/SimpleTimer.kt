package timer

import androidx.lifecycle.ViewModel

/** A @HiltViewModel with no dependencies (ViewModel SwitchingProvider builds it by its key). */
class SimpleTimer : ViewModel()
