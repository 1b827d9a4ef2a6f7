package items

import nu.veldezo.event_core.data.model.SettingsItem as SettingsRow

/** The settings list's rows under the names the settings list builder (Ad.DispatchFunction kind 4) uses. */
typealias SettingsItem = SettingsRow

typealias SettingsHeaderItem = SettingsRow.Header

typealias SettingsButtonItem = SettingsRow.Button

typealias SettingsSwitchItem = SettingsRow.RemoteSwitch

/** A push topic's switch. */
typealias SettingsTopicSwitchItem = SettingsRow.NotificationSwitch
