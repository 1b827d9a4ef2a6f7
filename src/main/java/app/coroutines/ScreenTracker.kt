package app.coroutines

import nu.veldezo.shared.analytics.Analytics

/** A screen's analytics tracker over the app's analytics (R8-merged: kind picks the screen). */
class ScreenTracker(val endpoints: Analytics, val kind: Int) {
    /** The analytics the screen tracks through (its readers use both names). */
    val tracker get() = endpoints
    val analytics get() = endpoints
    val client get() = endpoints

    fun sendAnalyticsEvent(event: app.tracking.AnalyticsEvent) = endpoints.track(event)
}
