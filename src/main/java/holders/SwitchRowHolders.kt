package holders

import android.view.View
import bindings.SettingsSwitchBinding
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** A settings switch row: shows the item's state; a change by the user goes to [onChange]. */
abstract class SwitchRowViewHolder(
    val binding: SettingsSwitchBinding,
    private val onChange: (SettingsSwitchAction, Boolean) -> Unit,
) : SettingsViewHolder(binding.root) {

    protected fun bind(action: SettingsSwitchAction, checked: Boolean, icon: Int?, showDivider: Boolean) {
        binding.title.setText(action.title)
        binding.icon.visibility = if (icon == null) View.GONE else View.VISIBLE
        if (icon != null) binding.icon.setImageResource(icon)
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // Set without the listener so showing the state sends no change
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = checked
        binding.switchView.setOnCheckedChangeListener { _, isChecked -> onChange(action, isChecked) }
    }
}

/** The switch of a push topic (SettingsItem.NotificationSwitch). */
class NotificationSwitchViewHolder(binding: SettingsSwitchBinding, onChange: (SettingsSwitchAction, Boolean) -> Unit) :
    SwitchRowViewHolder(binding, onChange) {
    override fun bind(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.NotificationSwitch
        bind(item.action, item.checked, null, showDivider)
    }
}

/** A switch of a setting kept by the API (SettingsItem.RemoteSwitch). */
class RemoteSwitchViewHolder(binding: SettingsSwitchBinding, onChange: (SettingsSwitchAction, Boolean) -> Unit) :
    SwitchRowViewHolder(binding, onChange) {
    override fun bind(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.RemoteSwitch
        bind(item.action, item.checked, item.icon, showDivider)
    }
}
