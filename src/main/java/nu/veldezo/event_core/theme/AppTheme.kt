package nu.veldezo.event_core.theme

/** The app's Compose themes: the default one (light or dark with the system) and the Tracx+ one. */
enum class AppTheme {
    Default,
    TracxPlus,
}
