package nu.veldezo.event_core.data.model

/** Dark mode choice; [setting] is the AppCompat night mode stored under "dark_mode_setting". */
enum class AppAppearance(val setting: Int) {
    SYSTEM(-1),
    LIGHT(1),
    DARK(2);

    /** The choice's name, as the appearance screen shows it. */
    val nameRes: Int
        get() = when (this) {
            SYSTEM -> nu.veldezo.event_core.R.string.settings_appearance_system
            LIGHT -> nu.veldezo.event_core.R.string.settings_appearance_light
            DARK -> nu.veldezo.event_core.R.string.settings_appearance_dark
        }
}
