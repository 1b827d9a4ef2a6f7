package crash

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class CrashLogger(
    val analyticsTracker: AnalyticsTracker,
) : ViewModel()
