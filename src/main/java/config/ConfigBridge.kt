package config

/** The app's configuration bridge the timeline is injected with (no member is read yet). */
class ConfigBridge
