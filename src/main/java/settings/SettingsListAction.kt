package settings

import items.SettingsItem
import items.SettingsTopicSwitchItem
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** [kind] 0: adds the live tracking updates switch to the notifications section [items]. */
class SettingsListAction(val kind: Int, val items: MutableList<SettingsItem>, val eventSettings: EventSettings?) : () -> Unit {
    override fun invoke() {
        // Off when neither the profile nor the event has settings.
        items.add(
            SettingsTopicSwitchItem(
                "live_tracking",
                eventSettings?.liveTrackingUpdates ?: false,
                SettingsSwitchAction.LIVE_TRACKING_UPDATES,
            ),
        )
    }
}
