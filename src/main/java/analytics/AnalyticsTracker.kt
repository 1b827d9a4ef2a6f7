package analytics

/** The app's analytics service: the singleton that the per-screen trackers report through. */
class AnalyticsTracker
