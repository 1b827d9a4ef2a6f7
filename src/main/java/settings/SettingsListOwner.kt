package settings

/** The settings screen's view model, whose profile and event settings the settings list is built from. */
typealias SettingsListOwner = app.event.settings.EventSettingsViewModel
