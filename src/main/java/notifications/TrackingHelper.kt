package notifications

import nu.veldezo.shared.analytics.Analytics

/** A per-screen tracker (R8-merged: kind picks the screen) over the app's analytics service. */
class TrackingHelper(val tracker: Analytics, val kind: Int)
