package app.tracking

import nu.veldezo.shared.analytics.Analytics

/** The app's analytics entry: hands events and user properties to [tracker]. */
class AnalyticsTracker(val tracker: Analytics)
