package settingsui

/** The settings list's notification switch (its topic, whether it is on, its action). */
typealias SettingsSwitchItem = nu.veldezo.event_core.data.model.SettingsItem.NotificationSwitch
