package notifications

import analytics.AnalyticsTracker

/** A per-screen tracker (R8-merged: kind picks the screen) over the app's analytics service. */
class TrackingHelper(val tracker: AnalyticsTracker, val kind: Int)
