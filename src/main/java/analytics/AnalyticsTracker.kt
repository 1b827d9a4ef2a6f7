package analytics

import android.util.Log
import tracking.AnalyticsEvent

/** Sends analytics events (no analytics service is served here: they are logged). */
class AnalyticsTracker {
    fun track(event: AnalyticsEvent) {
        Log.i("Analytics", event.name)
    }
}
