package app.event

import analytics.AnalyticsEvent
import eventdata.EmptyEventData
import nu.veldezo.shared.analytics.Analytics

/** A row's action that logs [eventName] and then runs [action]. */
class ActionAnalyticsHandler(val analytics: Analytics, val eventName: String, val action: () -> Unit) : Ce.a_2<Unit> {
    override fun e() {
        analytics.track(AnalyticsEvent(eventName, EmptyEventData))
        action()
    }
}
