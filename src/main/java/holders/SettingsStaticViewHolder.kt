package holders

import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.data.model.SettingsItem

/** A row that shows no item's data: [kind] 0 the space, 1 a local switch row. */
class SettingsStaticViewHolder(val binding: ViewBinding, val kind: Int) : SettingsViewHolder(binding.root) {
    override fun bind(item: SettingsItem, showDivider: Boolean) = Unit
}
