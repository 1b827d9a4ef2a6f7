package nu.veldezo.event_core.global

/** The app's features; enabled ones are stored by name under "enabled_features". */
enum class Feature {
    PROFILE,
    LIVE_TRACKING,
    GPS_TRACKING,
    WEATHER,
    ROUTE,
    ELEVATION,
    TRACX_PLUS,
    RECAP_VIDEO;

    fun isEnabled(): Boolean = this in app.prefs.PreferenceStore.getEnabledFeatures()

    /** Runs [action] when the feature is enabled. */
    fun applyIfEnabled(action: () -> Unit) {
        if (isEnabled()) action()
    }
}
