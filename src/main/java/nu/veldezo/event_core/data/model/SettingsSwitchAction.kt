package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** What a settings switch changes; [title] is its label. */
enum class SettingsSwitchAction(@StringRes val title: Int) {
    GENERAL_UPDATES(R.string.settings_general_updates),
    LIVE_TRACKING_UPDATES(R.string.settings_live_tracking_updates),
    PRIVATE_ACCOUNT(R.string.settings_private_account),
    NEWSLETTER(R.string.settings_newsletter),
}
