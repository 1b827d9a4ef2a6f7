package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ui.SectionItem

/** A row of the settings and edit-profile lists (app.event.settings.SettingsAdapter). */
sealed class SettingsItem : SectionItem() {
    /** The profile's picture, or its initials when it has none. */
    data class Image(val imageUrl: String?, val initials: String) : SettingsItem()

    data class Header(@StringRes val title: Int) : SettingsItem()

    object Space : SettingsItem()

    data class Button(@DrawableRes val icon: Int?, val action: SettingsButtonAction) : SettingsItem()

    data class ValueButton(@StringRes val title: Int, val value: String?, val action: SettingsButtonAction) : SettingsItem()

    data class RemoteSwitch(@DrawableRes val icon: Int, val checked: Boolean, val action: SettingsSwitchAction) : SettingsItem()

    /** A push topic's switch. */
    data class NotificationSwitch(val topic: String, val checked: Boolean, val action: SettingsSwitchAction) : SettingsItem()
}
