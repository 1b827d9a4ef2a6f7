package nu.veldezo.event_core.global

import nu.veldezo.event_core.R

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

    /** The feature's name on the features screen. */
    val title: Int
        get() = when (this) {
            PROFILE -> R.string.feature_profile
            LIVE_TRACKING -> R.string.feature_live_tracking
            GPS_TRACKING -> R.string.feature_gps_tracking
            WEATHER -> R.string.feature_weather
            ROUTE -> R.string.feature_route
            ELEVATION -> R.string.feature_elevation
            TRACX_PLUS -> R.string.feature_tracx_plus
            RECAP_VIDEO -> R.string.feature_recap_video
        }

    fun isEnabled(): Boolean = this in app.prefs.PreferenceStore.getEnabledFeatures()

    /** Runs [action] when the feature is enabled. */
    fun applyIfEnabled(action: () -> Unit) {
        if (isEnabled()) action()
    }
}
