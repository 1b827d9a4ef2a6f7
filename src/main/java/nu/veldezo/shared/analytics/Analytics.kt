package nu.veldezo.shared.analytics

import app.tracking.AnalyticsEvent

/**
 * Analytics for the app's providers. No provider SDK (Firebase Analytics) is in the build, so events
 * and user properties are logged and kept here.
 */
class Analytics {
    enum class Provider { FIREBASE }

    val events = mutableListOf<AnalyticsEvent>()
    val userProperties = mutableMapOf<String, String>()

    fun track(event: AnalyticsEvent) {
        vl.a_2.a.c("track %s", event)
        events += event
    }

    /** [track] under the name the screens call. */
    fun log(event: AnalyticsEvent) = track(event)

    /** [track] under another name the screens call. */
    fun logEvent(event: AnalyticsEvent) = track(event)

    fun setUserProperty(name: String, value: String, providers: List<Provider>) {
        vl.a_2.a.c("user property %s=%s for %s", name, value, providers)
        userProperties[name] = value
    }
}
