package nu.veldezo.event_core.data.model

/** The settings list's view types (their ordinals). */
enum class SettingsType {
    IMAGE,
    HEADER,
    BUTTON,
    VALUE_BUTTON,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    SWITCH_NOTIFICATION,
    SPACE,
}
