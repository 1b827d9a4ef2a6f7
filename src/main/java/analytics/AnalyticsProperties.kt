package analytics

/** A tracked event's properties; [defaults] is the decompiled default-arguments mask (unused). */
data class AnalyticsProperties(val properties: Map<String, Any?>? = null, val defaults: Int = 0)
