/*
 * Forwards switch toggles from notification (kind 0) and remote (other kinds) rows to the
 * adapter's onSwitchChange, doing nothing when that lambda is null.
 */
package app.event.settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

class SettingsSwitchHandler(
  val adapter: SettingsAdapter,
  val kind: Int,
) : (SettingsSwitchAction, Boolean) -> Unit {

  override fun invoke(action: SettingsSwitchAction, isChecked: Boolean) {
    when (kind) {
      0 -> {
        // Notification switch changed
        adapter.onSwitchChange?.invoke(action, isChecked)
      }

      else -> {
        // Remote switch changed
        adapter.onSwitchChange?.invoke(action, isChecked)
      }
    }
  }
}
