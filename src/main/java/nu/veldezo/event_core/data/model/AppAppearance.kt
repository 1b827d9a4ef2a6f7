package nu.veldezo.event_core.data.model

/** Dark mode choice; [setting] is the AppCompat night mode stored under "dark_mode_setting". */
enum class AppAppearance(val setting: Int) {
    SYSTEM(-1),
    LIGHT(1),
    DARK(2)
}
